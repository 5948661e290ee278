/*
 * Passes the received string straight to the service's findGame and returns its CompletedGame
 * result.
 */
package trivia.shwartz.develop.api

import trivia.shwartz.develop.api.GameRepository.CompletedGame

internal class FindGameLambda(
    private val repository: GameRepository,
) : suspend (String) -> CompletedGame {
    override suspend fun invoke(token: String): CompletedGame {
        return repository.service.findGame(token)
    }
}

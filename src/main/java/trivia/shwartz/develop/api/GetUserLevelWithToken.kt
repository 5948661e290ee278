/*
 * Requests the level from repository.service using the token as authorization, and returns the
 * service's LevelResult unchanged.
 */
package trivia.shwartz.develop.api

internal class GetUserLevelWithToken(
    private val repository: GameRepository
) : suspend (String) -> GameRepository.LevelResult {
    override suspend operator fun invoke(token: String): GameRepository.LevelResult {
        return repository.service.getUserLevel(token)
    }
}

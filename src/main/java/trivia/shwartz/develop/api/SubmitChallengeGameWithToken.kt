/*
 * Posts the stored PlayedGame through the service's postCompletedChallengeGame with the token as
 * authorization, and returns the resulting SimpleMessage.
 */
package trivia.shwartz.develop.api

internal class SubmitChallengeGameWithToken(
    private val repository: GameRepository,
    private val completedGame: GameRepository.PlayedGame,
) : suspend (String) -> GameRepository.SimpleMessage {
    override suspend operator fun invoke(token: String): GameRepository.SimpleMessage {
        return repository.service.postCompletedChallengeGame(
            authorization = token,
            completedGame = completedGame,
        )
    }
}

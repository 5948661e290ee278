/*
 * Posts a competitive GameReport under the given token and returns the service's UserScore,
 * whereas the challenge submission returns only a SimpleMessage.
 */
package trivia.shwartz.develop.api

internal class SubmitCompleteCompetitiveGameWithToken(
    private val repository: GameRepository,
    private val completedGame: GameRepository.GameReport,
) : suspend (String) -> GameRepository.UserScore {
    override suspend operator fun invoke(token: String): GameRepository.UserScore {
        return repository.service.postCompletedCompetitiveGame(
            authorization = token,
            completedGame = completedGame,
        )
    }
}

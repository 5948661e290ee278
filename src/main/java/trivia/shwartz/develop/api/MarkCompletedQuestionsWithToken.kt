/*
 * Sends the stored completed questions to repository.service with the given authorization token,
 * and returns the service's SimpleMessage.
 */
package trivia.shwartz.develop.api

internal class MarkCompletedQuestionsWithToken(
    private val repository: GameRepository,
    private val completedQuestions: GameRepository.CompletedQuestions,
) : suspend (String) -> GameRepository.SimpleMessage {
    override suspend operator fun invoke(token: String): GameRepository.SimpleMessage {
        return repository.service.markCompletedQuestions(
            authorization = token,
            completed_questions = completedQuestions,
        )
    }
}

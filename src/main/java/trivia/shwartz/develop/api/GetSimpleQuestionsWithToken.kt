/*
 * Requests one page of simple questions from repository.service, using an authorization token the
 * caller already holds.
 */
package trivia.shwartz.develop.api

internal class GetSimpleQuestionsWithToken(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (String) -> GameRepository.QuestionsPagination {
    override suspend operator fun invoke(token: String): GameRepository.QuestionsPagination {
        return repository.service.getSimpleQuestions(
            authorization = token,
            date = date.toDate(),
            startAfter = startAfter,
            limit = limit,
        )
    }
}

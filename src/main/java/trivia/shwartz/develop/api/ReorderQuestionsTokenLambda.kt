/*
 * Fetches one page of reorder questions with an authorization token; ReorderQuestionsLambda builds
 * it as the block that GameRepository.withToken runs.
 */
package trivia.shwartz.develop.api

import trivia.shwartz.develop.api.GameRepository.ReOrderQuestionsPagination

internal class ReorderQuestionsTokenLambda(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (String) -> ReOrderQuestionsPagination {

    override suspend fun invoke(token: String): ReOrderQuestionsPagination {
        // A null startAfter is passed on unchanged, and the Long date is converted with toDate()
        // first.
        return repository.service
            .getReorderQuestions(
                authorization = token,
                date = date.toDate(),
                startAfter = startAfter,
                limit = limit,
            )
    }
}

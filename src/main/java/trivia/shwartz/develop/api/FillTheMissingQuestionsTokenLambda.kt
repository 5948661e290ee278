/*
 * Fetches one page of fill-the-missing questions with an authorization token;
 * FillTheMissingQuestionsLambda builds it as the block that GameRepository.withToken runs.
 */
package trivia.shwartz.develop.api

import trivia.shwartz.develop.api.GameRepository.FillTheMissingQuestionsPagination

internal class FillTheMissingQuestionsTokenLambda(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (String) -> FillTheMissingQuestionsPagination {

    override suspend fun invoke(token: String): FillTheMissingQuestionsPagination {
        // The stored Long date is converted with toDate(); a null startAfter is passed on
        // unchanged.
        return repository.service
            .getFillTheMissingQuestions(
                authorization = token,
                date = date.toDate(),
                startAfter = startAfter,
                limit = limit,
            )
    }
}

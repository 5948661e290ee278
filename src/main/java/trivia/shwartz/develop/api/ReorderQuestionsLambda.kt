package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser
import trivia.shwartz.develop.api.GameRepository.ReOrderQuestionsPagination

/**
 * Fetch a page of reorder questions from the server.
 *
 * @param repository [GameRepository] to make the server call with.
 * @param date the time the questions were last updated.
 * @param startAfter where the previous page ended.
 * @param limit the number of questions to fetch.
 * @return a [ReOrderQuestionsPagination] with the fetched page.
 */
internal class ReorderQuestionsLambda(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (FirebaseUser) -> ReOrderQuestionsPagination {

    override suspend fun invoke(user: FirebaseUser): ReOrderQuestionsPagination {
        // Each invoke builds a new token lambda from the same four fields, so calling one instance
        // twice asks for the same page. Paging forward means constructing it with the next
        // startAfter.
        return repository.withToken(
            user = user,
            block = ReorderQuestionsTokenLambda(
                repository = repository,
                date = date,
                startAfter = startAfter,
                limit = limit
            )
        )
    }
}

package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser
import trivia.shwartz.develop.api.GameRepository.FillTheMissingQuestionsPagination

/**
 * Fetch a page of fill-the-missing questions from the server.
 *
 * @param repository [GameRepository] to make the server call with.
 * @param date the time the questions were last updated.
 * @param startAfter where the previous page ended.
 * @param limit the number of questions to fetch.
 * @return a [FillTheMissingQuestionsPagination] with the fetched page.
 */
internal class FillTheMissingQuestionsLambda(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (FirebaseUser) -> FillTheMissingQuestionsPagination {

    override suspend fun invoke(user: FirebaseUser): FillTheMissingQuestionsPagination {
        // A new token lambda is built on every invoke by copying all four fields. Repeated calls
        // on one instance therefore request the same page rather than advancing.
        return repository.withToken(
            user = user,
            block = FillTheMissingQuestionsTokenLambda(
                repository = repository,
                date = date,
                startAfter = startAfter,
                limit = limit
            )
        )
    }
}

/*
 * Lets a FirebaseUser fetch one page of simple questions by wrapping the token-level
 * GetSimpleQuestionsWithToken call in repository.withToken.
 */
package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser

internal class GetSimpleQuestionsAuthorized(
    private val repository: GameRepository,
    private val date: Long,
    private val startAfter: String?,
    private val limit: Int,
) : suspend (FirebaseUser) -> GameRepository.QuestionsPagination {
    override suspend operator fun invoke(user: FirebaseUser): GameRepository.QuestionsPagination {
        // The date, cursor and limit from construction are passed on as they are, and whatever
        // withToken returns or throws becomes this call's result.
        return repository.withToken(
            user = user,
            block = GetSimpleQuestionsWithToken(
                repository = repository,
                date = date,
                startAfter = startAfter,
                limit = limit,
            ),
        )
    }
}

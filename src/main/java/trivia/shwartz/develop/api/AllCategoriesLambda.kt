package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser
import trivia.shwartz.develop.persistent.model.Category

/**
 * Obtain the list of all categories from the server.
 *
 * @param repository [GameRepository] to make the server call with.
 * @param date the time the category list was last updated.
 * @return a [List] of [Category] obtained from the server.
 */
internal class AllCategoriesLambda(
    private val repository: GameRepository,
    private val date: Long,
) : suspend (FirebaseUser) -> List<Category> {

    override suspend fun invoke(user: FirebaseUser): List<Category> {
        // A new token lambda is built on every invoke, so each call repeats the server fetch.
        // Nothing is cached here.
        return repository.withToken(
            user = user,

            // Runs the server call with the user's authorization token.
            block = AllCategoriesTokenLambda(
                repository = repository,
                date = date,
            )
        )
    }
}

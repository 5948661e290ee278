package trivia.shwartz.develop.api

import trivia.shwartz.develop.persistent.model.Category

/**
 * This is the token-taking half of the category fetch. AllCategoriesLambda passes an instance to
 * withToken, so the date is fixed at construction, not per call.
 */
internal class AllCategoriesTokenLambda(
    private val repository: GameRepository,
    private val date: Long,
) : suspend (String) -> List<Category> {

    override suspend fun invoke(token: String): List<Category> {
        return repository.service

            // Service call with an authentication token to fetch the list of
            // remote categories for the given last-updated date
            .getAllCategories(
                authorization = token,
                date = date.toDate()
            )
            .map { remoteCategory ->

                // Transform a RemoteCategory to a Category
                remoteCategory.asCategory()
            }
    }
}

/*
 * Fetches the level of a FirebaseUser by handing repository.withToken a GetUserLevelWithToken
 * block and returning the LevelResult it produces.
 */
package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser

internal class GetUserLevelAuthorized(
    private val repository: GameRepository
) : suspend (FirebaseUser) -> GameRepository.LevelResult {
    override suspend operator fun invoke(user: FirebaseUser): GameRepository.LevelResult {
        return repository.withToken(
            user = user,
            block = GetUserLevelWithToken(repository)
        )
    }
}

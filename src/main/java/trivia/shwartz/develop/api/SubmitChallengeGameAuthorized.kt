/*
 * Submits a finished challenge game for a FirebaseUser by running SubmitChallengeGameWithToken
 * through repository.withToken.
 */
package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser

internal class SubmitChallengeGameAuthorized(
    private val repository: GameRepository,
    private val completedGame: GameRepository.PlayedGame,
) : suspend (FirebaseUser) -> GameRepository.SimpleMessage {
    override suspend operator fun invoke(user: FirebaseUser): GameRepository.SimpleMessage {
        return repository.withToken(
            user = user,
            block = SubmitChallengeGameWithToken(
                repository = repository,
                completedGame = completedGame,
            )
        )
    }
}

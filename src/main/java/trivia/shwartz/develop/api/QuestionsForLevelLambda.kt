/*
 * Fetches the remote questions for one level for a Firebase user: withToken gets the user's token
 * and runs QuestionsForLevelTokenLambda with it, which makes the service call.
 */
package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser
import trivia.shwartz.develop.api.GameRepository.RemoteQuestions

internal class QuestionsForLevelLambda(
    private val repository: GameRepository,
    private val level: Int,
) : suspend (FirebaseUser) -> RemoteQuestions {

    override suspend fun invoke(user: FirebaseUser): RemoteQuestions {
        return repository.withToken(
            user = user,
            block = QuestionsForLevelTokenLambda(
                repository = repository,
                level = level,
            )
        )
    }
}

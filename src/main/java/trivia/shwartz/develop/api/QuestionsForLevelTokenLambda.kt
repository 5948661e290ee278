/*
 * Requests the questions for the stored level from the service's getLevel, using the token from
 * GameRepository.withToken as the authorization.
 */
package trivia.shwartz.develop.api

import trivia.shwartz.develop.api.GameRepository.RemoteQuestions

internal class QuestionsForLevelTokenLambda(
    private val repository: GameRepository,
    private val level: Int,
) : suspend (String) -> RemoteQuestions {

    override suspend fun invoke(token: String): RemoteQuestions {
        return repository.service.getLevel(
            authorization = token,
            level = level,
        )
    }
}

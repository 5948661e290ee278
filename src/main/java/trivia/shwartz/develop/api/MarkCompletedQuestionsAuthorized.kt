/*
 * Lets a FirebaseUser report completed questions. It keeps the CompletedQuestions from
 * construction and passes them, with the repository, to a MarkCompletedQuestionsWithToken that
 * withToken runs.
 */
package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser

internal class MarkCompletedQuestionsAuthorized(
    private val repository: GameRepository,
    private val completedQuestions: GameRepository.CompletedQuestions,
) : suspend (FirebaseUser) -> GameRepository.SimpleMessage {
    override suspend operator fun invoke(user: FirebaseUser): GameRepository.SimpleMessage {
        return repository.withToken(
            user = user,
            block = MarkCompletedQuestionsWithToken(repository, completedQuestions),
        )
    }
}

package trivia.shwartz.develop.api

import com.google.firebase.auth.FirebaseUser
import trivia.shwartz.develop.api.GameRepository.GameReport
import trivia.shwartz.develop.api.GameRepository.UserScore

// Submits the completed game through the repository using the given user's token.
class CompleteCompetitiveGameScore(
    private val repository: GameRepository,
    private val completedGame: GameReport
) {
    /**
     * Builds a new SubmitCompleteCompetitiveGameWithToken on every call, so invoking twice submits
     * the same completedGame twice.
     */
    suspend operator fun invoke(forUser: FirebaseUser): UserScore {
        return repository.withToken(forUser, SubmitCompleteCompetitiveGameWithToken(repository, completedGame))
    }
}

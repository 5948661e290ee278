/*
 * Connects game screens to two data sources: GameRepository for remote game operations and
 * MainDatabase for locally stored categories and questions. A finished game arrives as a
 * GameState, and its correct and wrong answers are merged into one list, either to report the
 * played questions or to build a challenge submission. Submitting a challenge needs a signed-in
 * Firebase user, and withUser throws when there is none. Remote question sets are flattened into
 * IBasicQuestion lists by the toIBasicQuestions extension at the end.
 */
package trivia.shwartz.develop.domain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.UUID
import javax.inject.Inject
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.api.GameRepository.CompletedGame
import trivia.shwartz.develop.api.GameRepository.CompletedQuestions
import trivia.shwartz.develop.api.GameRepository.GameReport
import trivia.shwartz.develop.api.GameRepository.PlayedGame
import trivia.shwartz.develop.api.GameRepository.QuestionValue
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.room.MainDatabase
import trivia.shwartz.develop.ui.fragments.fillTheMissingToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.remoteQuestionsToIBasicQuestions
import trivia.shwartz.develop.ui.fragments.reorderQuestionsToIBasicQuestions

class GameController @Inject constructor(
    private val mainDatabase: MainDatabase,
    private val gameRepository: GameRepository,
    private val firebaseAuth: FirebaseAuth
) {
    /**
     * Wraps the three values in a GameReport and returns whatever the repository returns.
     */
    suspend fun submitCompleteCompetitiveGame(playerId: String, gameId: String, score: Long) =
        gameRepository.submitCompleteCompetitiveGame(GameReport(playerId, gameId, score))

    suspend fun markCompletedGame(gameResult: GameState) {
        // Correct answers come first, then wrong ones, and only each entry's index is sent.
        val questions = (gameResult.correctAnswers + gameResult.wrongAnswers).map { it.index }
        gameRepository.markCompletedQuestions(CompletedQuestions(completed_questions = questions))
    }

    suspend fun getUserLevel() = gameRepository.getUserLevel()

    suspend fun submitChallengeGame(gameResult: GameState) {
        // Throws IllegalAccessException before anything is sent if no user is signed in.
        withUser {
            // Each submission gets a fresh random game id, and the player name falls back to empty
            // when the user has no display name. The game list holds the index, time and score of
            // each answered question, correct ones first.
            gameRepository.submitChallengeGame(
                PlayedGame(
                    player_name = it.displayName ?: "",
                    game_id = UUID.randomUUID().toString(),
                    game = (gameResult.correctAnswers + gameResult.wrongAnswers).map { questionState ->
                        QuestionValue(
                            questionState.index,
                            questionState.time,
                            questionState.score
                        )
                    },
                    rating = gameResult.ratingMap
                )
            )
        }
    }

    /**
     * Runs method with the current user and returns its result. The elvis applies to the whole let
     * expression, so a null from method also throws IllegalAccessException, not only a missing
     * user.
     */
    private suspend fun <T> withUser(method: suspend (firebaseUser: FirebaseUser) -> T?) =
        firebaseAuth.currentUser?.let {
            method.invoke(it)
        } ?: throw IllegalAccessException("Failed to fetch firebase user")

    /**
     * Fetches the level's remote question set and flattens it with toIBasicQuestions.
     */
    suspend fun getQuestionsForLevel(level: Int) =
        gameRepository.getQuestionsForLevel(level).toIBasicQuestions()

    /**
     * Joins first and only then asks for a game, returning what findGame yields.
     */
    suspend fun joinLobby(): CompletedGame {
        gameRepository.joinLobby()
        return gameRepository.findGame()
    }

    suspend fun getHomeCategory() = gameRepository.getHomeCategory()

    suspend fun getToMemoryOf() = gameRepository.getToMemoryOf()

    suspend fun getAllCategories() = mainDatabase.category().getCategories()

    /**
     * Concatenates three question kinds for the category in a fixed order: plain, then
     * fill-the-missing, then arrange. Each first() throws if its DAO yields no category entry for
     * this id.
     */
    suspend fun findQuestionByCategoryId(id: String): List<IBasicQuestion> =
        mainDatabase.question().getCategoryWithQuestions(id).first().questions +
                mainDatabase.fillTheMissing().getCategoryWithQuestions(id).first().questions +
                mainDatabase.arrange().getCategoryWithQuestions(id).first().questions

    suspend fun findQuestionByCategoryQuery(query: String): List<IBasicQuestion> {
        // Resolves the query to one category's id, then delegates to findQuestionByCategoryId.
        val id = mainDatabase.category().getCategory(query).id
        return findQuestionByCategoryId(id)
    }

    suspend fun findCategories(query: String) = mainDatabase.category().findCategories(query)


}

/**
 * Flattens the three remote lists into one, keeping simple questions first, then fill-the-missing,
 * then reorder; an empty source list adds nothing.
 */
internal fun GameRepository.RemoteQuestions.toIBasicQuestions(): List<IBasicQuestion> {
    val result: ArrayList<IBasicQuestion> = arrayListOf()
    result.addAll(remoteQuestionsToIBasicQuestions(simple_questions))
    result.addAll(fillTheMissingToIBasicQuestions(fill_the_missing))
    result.addAll(reorderQuestionsToIBasicQuestions(reorder_questions))
    return result
}

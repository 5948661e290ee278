/*
 * Records gameplay and menu actions as Firebase Analytics events, one event per method call, with
 * parameters taken from the question, category or game state passed in. The companion holds shared
 * event and parameter keys; the other events use name literals written in place.
 */
package trivia.shwartz.develop.controllers

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import javax.inject.Inject
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.IBasicQuestion

class QuestionAnalytics @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {

  companion object {
    const val SELECTED_CATEGORY = "selectedCategory"
    const val SOURCE = "source"
    const val QUESTION = "question"
    const val SELECTED_ANSWER = "selected_answer"
    const val IS_RIGHT_ANSWER = "is_right_answer"
    const val MAIN_CATEGORY = "main_category"
    const val BY_CATEGORY = "category_list"
    const val SEARCH = "search"
    const val CATEGORY_SELECTED = "category_selected"
    const val ON_ANSWER = "on_answer"
    const val ON_TIME_UP = "onTimeUp"
  }

  fun onCategorySelected(category: Category, source: String) {
    firebaseAnalytics.logEvent(CATEGORY_SELECTED) {
      param(SELECTED_CATEGORY, category.name)
      param(SOURCE, source)
    }
  }

  fun onAnswer(question: IBasicQuestion, selectedAnswer: String) {
    firebaseAnalytics.logEvent(ON_ANSWER) {
      param(QUESTION, question.problem)
      param(SELECTED_ANSWER, selectedAnswer)
      // The correctness check is sent as the string true or false, not as a number.
      param(IS_RIGHT_ANSWER, question.isCorrectAnswer(selectedAnswer).toString())
    }
  }

  fun onTimeUp(question: IBasicQuestion) {
    firebaseAnalytics.logEvent(ON_TIME_UP) {
      param(QUESTION, question.problem)
    }
  }

  fun onGameFinished(gameState: GameState) {
    firebaseAnalytics.logEvent("onGameFinished") {
      // Counts are the sizes of the answer lists, converted to Long for the numeric parameter
      // overload.
      param(
        "wrong_answers", gameState.wrongAnswers.size.toLong()
      )
      param("right_answers", gameState.correctAnswers.size.toLong())
      param("score", gameState.score)
    }
  }

  fun onShareQuestionClicked(problem: String) {
    firebaseAnalytics.logEvent("onShareQuestionClicked") {
      param(QUESTION, problem)
    }
  }

  fun onUserAddedQuestion(question: String?) {
    firebaseAnalytics.logEvent("user_added_question") {
      // A null question is logged with an empty value instead of dropping the parameter.
      param(QUESTION, question ?: "")
    }
  }

  fun onThumbDownClick(question: String) {
    firebaseAnalytics.logEvent("on_thumb_down_clicked") {
      param(QUESTION, question)
    }
  }

  fun onThumbUpClick(question: String) {
    firebaseAnalytics.logEvent("on_thumb_up_clicked") {
      param(QUESTION, question)
    }
  }

  fun onUserClickOnLeaderboardButton() {
    // Logged with no parameters, so only the event count carries information.
    firebaseAnalytics.logEvent("user_click_on_leaderboard_button") {}
  }

  fun onPlayByCategoryClicked() {
    firebaseAnalytics.logEvent("play_by_category_clicked") {}
  }

  /**
   * Recorded as play_random_questions_clicked, so it is found under that name, not one matching
   * this method.
   */
  fun onChallengeGameClicked() {
    firebaseAnalytics.logEvent("play_random_questions_clicked") {}
  }
}

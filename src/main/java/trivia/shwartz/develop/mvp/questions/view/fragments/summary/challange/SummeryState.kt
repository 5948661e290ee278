/*
 * Holds a progress value and a success flag as one comparable value.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

data class SummeryState(
    val progress: Float,
    val isSuccess: Boolean
)

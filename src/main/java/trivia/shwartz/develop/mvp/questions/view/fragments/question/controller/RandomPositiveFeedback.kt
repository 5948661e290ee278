/*
 * Picks one of nine success message resources at random and returns its text from the
 * application's resources.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.app.Application
import javax.inject.Inject
import kotlin.random.Random
import trivia.shwartz.develop.R

class RandomPositiveFeedback @Inject constructor(
    val application: Application
) {

    private val positiveFeedbackResource = listOf<Int>(
        R.string.success_feedback_1,
        R.string.success_feedback_2,
        R.string.success_feedback_3,
        R.string.success_feedback_4,
        R.string.success_feedback_5,
        R.string.success_feedback_6,
        R.string.success_feedback_7,
        R.string.success_feedback_8,
        R.string.success_feedback_9
    )

    operator fun invoke(): String {
        // nextInt(size) yields 0 to 8 here, so every index is in range and each message is equally
        // likely.
        val randomIndex = Random.nextInt(positiveFeedbackResource.size)
        return application.getString(positiveFeedbackResource[randomIndex])
    }
}

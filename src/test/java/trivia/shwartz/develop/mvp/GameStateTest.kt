/*
 * Checks that a GameState with answers and ratings comes back intact after a round trip through a
 * Parcel, the same path a Bundle argument takes between screens.
 */
package trivia.shwartz.develop.mvp

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.persistent.model.Question

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameStateTest {

    private fun question(index: Int) =
        Question(id = "q$index", question = "Q$index", answers = arrayOf("a", "b"), correctAnswerIndex = 1, index = index)

    /** The played game travels to the summary as the GAME_STATE navigation argument. */
    @Test
    fun answeredGameSurvivesTheNavigationArgumentParcel() {
        // Answering 1 and 2 below removes them, so only 3 is left as not answered.
        val state = GameState(notAnswered = arrayListOf(1, 2, 3))
        state.addPositiveResult(GameState.Result(question(1), "b"))
        state.addNegativeResult(GameState.Result(question(2), "a"))
        state.rateUp(1)
        state.rateDown(2)

        // The Bundle is written, the Parcel is rewound to position 0 and read back; the class
        // loader lets the Bundle create GameState again.
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("GAME_STATE", state) })
        parcel.setDataPosition(0)
        val bundle = parcel.readBundle(GameState::class.java.classLoader)!!
        @Suppress("DEPRECATION") val restored = bundle.getParcelable<GameState>("GAME_STATE")!!
        parcel.recycle()

        assertEquals(arrayListOf(3), restored.notAnswered)
        assertEquals(state.score, restored.score)
        assertEquals(listOf(1), restored.correctAnswers.map { it.index })
        assertEquals(listOf("a"), restored.wrongAnswers.map { it.answer })
        // rateUp stores 1 and rateDown stores -1 under the given index.
        assertEquals(linkedMapOf(1 to 1, 2 to -1), restored.ratingMap)
    }
}

/*
 * Tracks one trivia game's progress: unanswered question positions, total score, records of
 * correct and wrong answers, ratings and the current position. Callers call onPageChanged when a
 * question gains focus so addPositiveResult can time the answer. Each result moves a position out
 * of notAnswered into one of the answer lists. The state is flattened to a Parcel as size-prefixed
 * lists, and CREATOR restores it by reading in the same order.
 */
package trivia.shwartz.develop.mvp

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import trivia.shwartz.develop.persistent.model.IBasicQuestion

open class GameState(
    var notAnswered: ArrayList<Int> = arrayListOf(),
    var score: Long = 0,
    val correctAnswers: ArrayList<QuestionState> = arrayListOf(),
    val wrongAnswers: ArrayList<QuestionState> = arrayListOf(),
    val ratingMap: LinkedHashMap<Int,Int> = linkedMapOf(),
    var position: Int = 0
) : Parcelable {
    /**
     * Stays 0 until the first onPageChanged call and is not parceled, so a restored state starts
     * again at 0.
     */
    private var mPageFocusTime: Long = 0

    fun addPositiveResult(result: Result) {
        val millisSpent = System.currentTimeMillis() - mPageFocusTime
        // Base 10 points plus a bonus that shrinks the longer the answer took
        val points =
            10 + (10 / Math.max(TimeUnit.MILLISECONDS.toSeconds(millisSpent), 1)).toInt()
        // Example: an answer after 2.5 s gives toSeconds 2, so 10 + 10/2 = 15 points; under 1 s is
        // clamped to 1 for 20 points; 11 s or more gives 10 points.
        score += points
        // Kotlin's remove on a list of Int removes the first element equal to the position, not
        // the element at that index, and does nothing if it is absent.
        notAnswered.remove(result.question.position)
        correctAnswers.add(
            QuestionState(
                result.question.position,
                millisSpent,
                points.toLong(),
                result.selectedAnswer
            )
        )
    }

    fun addNegativeResult(result: Result) {
        notAnswered.remove(result.question.position)
        // Wrong answers record zero time and zero points and leave score unchanged.
        wrongAnswers.add(QuestionState(result.question.position, 0, 0, result.selectedAnswer))
    }

    fun rateUp(identifier: Int) {
        // A later rating for the same identifier replaces the earlier one, and the key keeps its
        // first insertion position in the LinkedHashMap.
        ratingMap[identifier] = 1
    }

    fun rateDown(identifier: Int) {
        ratingMap[identifier] = -1
    }

    data class Result(internal val question: IBasicQuestion, val selectedAnswer: String)

    fun onPageChanged() {
        mPageFocusTime = System.currentTimeMillis()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each list is written as its size followed by its items, so the reader knows how many
            // values to read.
            writeInt(notAnswered.size)
            for (position in notAnswered)
                writeInt(position)
            writeLong(score)
            writeInt(correctAnswers.size)
            for (questionstate in correctAnswers)
                questionstate.writeToParcel(parcel, flags)
            writeInt(wrongAnswers.size)
            for (questionstate in wrongAnswers)
                questionstate.writeToParcel(parcel, flags)
            writeInt(ratingMap.size)
            // Entries are written in insertion order, so the restored LinkedHashMap has the same
            // order.
            for (question in ratingMap){
                writeInt(question.key)
                writeInt(question.value)
            }
            writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameState> {
        override fun createFromParcel(parcel: Parcel): GameState {
            return parcel.run {
                val notAnsweredSize = readInt()
                val notAnswered = arrayListOf<Int>()
                for (i in 0 until notAnsweredSize) {
                    notAnswered += readInt()
                }

                val score = readLong()

                val correctSize = readInt()
                val correctList = arrayListOf<QuestionState>()
                for (i in 0 until correctSize) {
                    correctList += QuestionState.CREATOR.createFromParcel(parcel)
                }

                val wrongSize = readInt()
                val wrongList = arrayListOf<QuestionState>()
                for (i in 0 until wrongSize) {
                    wrongList += QuestionState.CREATOR.createFromParcel(parcel)
                }

                val ratingMapSize = readInt()
                val ratingMap = linkedMapOf<Int,Int>()
                for (i in 0 until ratingMapSize) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // before the value, matching the write order.
                    ratingMap[readInt()] = readInt()
                }
                val position = readInt()
                GameState(notAnswered, score, correctList, wrongList, ratingMap, position)
            }
        }

        override fun newArray(size: Int): Array<GameState?> {
            return arrayOfNulls(size)
        }
    }
}

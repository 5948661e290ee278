/*
 * An immutable record of one answered question: its position index, the milliseconds taken, the
 * points earned and the selected answer. The fields are written to and read from a Parcel in that
 * fixed order. GameState writes these records back to back after a count, so both sides must stay
 * in step.
 */
package trivia.shwartz.develop.mvp

import android.os.Parcel
import android.os.Parcelable

data class QuestionState(
    val index: Int,
    val time: Long,
    val score: Long,
    val answer: String
): Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(index)
            writeLong(time)
            writeLong(score)
            writeString(answer)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<QuestionState> {
        override fun createFromParcel(parcel: Parcel): QuestionState {
            return parcel.run {
                // Arguments are evaluated left to right, so the two readLong calls fill time and
                // then score.
                QuestionState(
                    readInt(), readLong(), readLong(), readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<QuestionState?> {
            return arrayOfNulls(size)
        }
    }
}

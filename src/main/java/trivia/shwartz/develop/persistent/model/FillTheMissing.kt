/*
 * Room entity for a fill-in-the-blank question that also serves as an IBasicQuestion, so screens
 * can treat it like the other question kinds. The sentence is both the problem and the correct
 * answer, and replies are checked with all whitespace removed. shuffledAnswers yields the
 * sentence's words with one of them blanked. The nested DAO inserts rows, prunes rows not in a
 * given id list, and links questions to categories through FillTheMissingQuestionCategoryCrossRef.
 */
package trivia.shwartz.develop.persistent.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

@Parcelize
@Entity
class FillTheMissing(
    @PrimaryKey
    @ColumnInfo(index = true)
    var id:String,
    var image:String? = null,
    var sentence:String,
    var level: Long = 0,
    var index:Int

    ):Parcelable, IBasicQuestion {
    override val identifier: String
        get() = id

    override val imageUrl: String?
        get() = image

    override val problem: String
        get() = sentence

    override val position: Int
        get() = index

    override val correctAnswer: String
        get() = sentence

    override fun isCorrectAnswer(answer: String): Boolean {
        // All whitespace is stripped on both sides, so "a b" matches "ab" and "a  b"; letter case
        // still has to match.
        return sentence.replace("\\s".toRegex(),"") ==  answer.replace("\\s".toRegex(), "")
    }


    // Blanks out one randomly chosen word of the sentence
    override val shuffledAnswers:List<String>
        get(){
            val words = this.sentence.split(' ').let {
                // The upper bound is exclusive, so the index is always a valid word; split returns
                // at least one element, so an empty sentence gives index 0.
                it to Random.nextInt(0,it.size)
            }.let {
                // The word is replaced by as many spaces as it has characters, so "the cat sat"
                // can become "the", "   ", "sat".
                it.first.toTypedArray().apply {
                    set(it.second," ".repeat(it.first[it.second].length))
                }
            }
            return words.toList()

        }

    @Dao
    interface DaoFillTheMissing{
        /**
         * IGNORE keeps the stored row when an id already exists.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        suspend fun insert(vararg questions: FillTheMissing)

        @Insert(onConflict = OnConflictStrategy.IGNORE)
        suspend fun insert(question: FillTheMissing)

        /**
         * Keeps only rows whose id is listed.
         */
        @Query("DELETE FROM FillTheMissing WHERE id NOT IN(:ids)")
        suspend fun deleteAllButGiven(ids: List<String>)

        @Transaction
        @Query("SELECT * FROM FillTheMissing WHERE id = :questionId")
        suspend fun getQuestionWithCategories(questionId: String): List<FillTheMissingQuestionWithCategories>

        @Transaction
        @Query("SELECT * FROM category WHERE id = :categoryId")
        suspend fun getCategoryWithQuestions(categoryId: String): List<CategoryWithFillTheMissingQuestions>

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertQuestionCategoryCrossRef(crossRef: FillTheMissingQuestionCategoryCrossRef)
    }
}

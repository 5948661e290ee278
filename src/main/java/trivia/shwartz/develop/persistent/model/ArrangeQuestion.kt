/*
 * Defines a Room entity for questions whose answer is an ordered list of words, together with its
 * DAO. A row keeps the words in their correct order: correctAnswer joins them with spaces,
 * isCorrectAnswer compares against that join, and shuffledAnswers hands out a scrambled copy for
 * display. The DAO upserts rows, prunes rows outside a kept id set, and links questions to
 * categories through ArrangeQuestionCategoryCrossRef.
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

@Parcelize
@Entity(tableName = "ArrangeQuestion")
class ArrangeQuestion(
    @PrimaryKey
    var id: String,

    @ColumnInfo(name = "image")
    var image: String?,

    @ColumnInfo(name = "quote")
    var quote: String,

    @ColumnInfo(name = "answers")
    var answers: Array<String>,

    @ColumnInfo(name = "level")
    var level: Long = 0,

    @ColumnInfo(name = "index")
    var index: Int,

    ) : Parcelable, IBasicQuestion {

    override val identifier: String get() = id

    override val imageUrl: String? get() = image

    override val position: Int get() = index

    override val problem: String get() = quote

    // The answer words in their stored order, separated by single spaces
    override val correctAnswer: String get() = answers.joinToString(separator = " ")

    /**
     * This is an exact, case-sensitive match, so with answers ["a", "b"] only "a b" passes; "a  b"
     * or "A b" fails.
     */
    override fun isCorrectAnswer(answer: String): Boolean = answer == correctAnswer

    /**
     * Shuffles a new list, so the stored order that correctAnswer joins stays intact.
     */
    override val shuffledAnswers: List<String>
        get() = answers.toMutableList().apply { shuffle() }

    @Dao
    interface DaoArrangeQuestion {

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(questions: Array<ArrangeQuestion>)

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(question: ArrangeQuestion)

        /**
         * If the list is empty, NOT IN () is true for every row, so the whole table is cleared.
         */
        @Query("DELETE FROM ArrangeQuestion WHERE id NOT IN (:ids)")
        suspend fun deleteAllButGiven(ids: List<String>)

        @Transaction
        @Query("SELECT * FROM ArrangeQuestion WHERE id = :questionId")
        suspend fun getQuestionWithCategories(questionId: String): List<ArrangeQuestionWithCategories>

        /**
         * Because the pair is the composite primary key, inserting an existing link is skipped
         * silently.
         */
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        suspend fun insertQuestionCategoryCrossRef(
            crossRef: ArrangeQuestionCategoryCrossRef
        )

        /**
         * Returns zero or one element, because id is the Category primary key.
         */
        @Transaction
        @Query("SELECT * FROM Category WHERE id = :categoryId")
        suspend fun getCategoryWithQuestions(categoryId: String):
                List<CategoryWithArrangeQuestions>
    }
}

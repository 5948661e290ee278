/*
 * Room entity for a multiple-choice question that serves as an IBasicQuestion, keeping its choices
 * in answers and the right one by position in correctAnswerIndex. correctAnswer looks that
 * position up, isCorrectAnswer compares a reply with it exactly, and shuffledAnswers hands out a
 * shuffled copy. The nested DaoQuestion reads random or filtered sets, counts and deletes rows,
 * inserts while keeping existing ids, and links questions to categories through
 * QuestionCategoryCrossRef, whose pairs SimpleQuestionWithCategories resolves.
 */
package trivia.shwartz.develop.persistent.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class Question(

    @PrimaryKey
    @ColumnInfo(index = true)
    var id:String,
    var image:String? = null,
    var question:String,
    var answers:Array<String>,
    var level:Long = 0,
    var correctAnswerIndex:Long = 0,
    var index:Int):Parcelable, IBasicQuestion {
    override val identifier: String
        get() = id

    override val imageUrl: String?
        get() = image

    override val problem: String
        get() = question

    override val position: Int
        get() = index

    /**
     * The Long index is narrowed with toInt and must lie in 0 until answers.size, otherwise the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    override val correctAnswer: String
        get() = answers[correctAnswerIndex.toInt()]


    override fun isCorrectAnswer(answer: String): Boolean {
        // An exact, case-sensitive match with no trimming, unlike the whitespace-insensitive check
        // in FillTheMissing.
        return correctAnswer.contentEquals(answer)
    }

    override val shuffledAnswers: List<String>
        get() {
           // The choices are copied before shuffling so the answers array, which
           // correctAnswerIndex points into, keeps its order.
           val answersList= mutableListOf<String>().apply {
                addAll(answers)
            }
            answersList.shuffle()
            return answersList
        }

    companion object {
        const val QUESTION_ID = "question_id"
    }
    
    @Dao
    interface DaoQuestion { 

        @Query("SELECT * FROM Question")
        suspend fun getQuestions(): Array<Question>
        /**
         * random() gives a fresh order on each call, and LIMIT caps the result; fewer rows come
         * back when the table holds fewer.
         */
        @Query("SELECT * FROM Question order by random() LIMIT :count")
        suspend fun  getRandomQuestion(count :Int): Array<Question>

        @Query("SELECT id FROM Question order by random() LIMIT :count")
        suspend fun  getRandomQuestionIds(count :Int) : Array<String>

        /**
         * Unlike the suspend methods, this and the other blocking queries must run off the main
         * thread unless the database allows main-thread queries.
         */
        @Query("SELECT id FROM Question")
        fun getQuestionsIds() : Array<String>

        @Query("SELECT * FROM Question where level = :desired_level order by random() LIMIT :count")
        fun  getRandomQuestion(count :Int,desired_level:Int): Array<Question>

        /**
         * LIKE treats % and _ in id as wildcards, and SQLite's LIKE ignores ASCII case, so one
         * call can match several rows.
         */
        @Query("SELECT * FROM Question where id Like :id order by random()")
        fun findQuestionByQuestion(id: String): Array<Question>

        @Query("SELECT * FROM Question where level = :level order by random()")
        fun findQuestionByLevel(level: Int): Array<Question>

        /**
         * Uses the same LIKE matching, so a wildcard in id deletes every matching row.
         */
        @Query("DELETE FROM QUESTION where id Like :id")
        fun delete(id: String)

        @Query("SELECT * FROM Question where id IN (:ids) order by random()")
        fun findQuestionsById(ids:Array<String>): Array<Question>

        @Query("SELECT Count(*) FROM Question where id IN (:questions)")
        fun count(questions: Array<String>):Int

        @Query("SELECT Count(*) FROM Question")
        fun count() : Int

        @Query("SELECT * FROM Question where id IN (:questions) order by random() LIMIT :count")
        fun getRandomQuestion(count:Int, questions: Array<String>): Array<Question>
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        suspend fun insert(vararg questions: Question)
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        suspend fun insert(question: Question)
        @Delete
        suspend fun delete(question: Question)
        /**
         * Keeps only the listed ids and removes every other question row.
         */
        @Query("DELETE FROM Question WHERE id NOT IN(:questions)")
        suspend fun deleteAllButGiven(questions: List<String>)

        @Transaction
        @Query("SELECT * FROM Question WHERE id = :questionId")
        suspend fun getQuestionWithCategories(questionId: String): List<SimpleQuestionWithCategories>

        @Transaction
        @Query("SELECT * FROM category WHERE id = :categoryId")
        suspend fun getCategoryWithQuestions(categoryId: String): List<CategoryWithSimpleQuestions>

        /**
         * REPLACE lets the same question and category pair be linked again without failing.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertQuestionCategoryCrossRef(crossRef: QuestionCategoryCrossRef)
    }

}

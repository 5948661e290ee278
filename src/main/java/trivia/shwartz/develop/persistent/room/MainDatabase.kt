/*
 * Declares the Room database that holds categories, three kinds of question, and the
 * cross-reference tables that link each kind to categories. Room generates the implementation and
 * the four DAO accessors from these declarations. The string-array converter lets entities keep
 * Array<String> columns as JSON text.
 */
package trivia.shwartz.develop.persistent.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import org.json.JSONArray
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.ArrangeQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.FillTheMissingQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.persistent.model.QuestionCategoryCrossRef

/**
 * This is version 1 with exportSchema off, so Room writes no schema file. Changing these entities
 * needs a new version number before an existing database opens.
 */
@Database(
    entities = [
        Category::class,
        Question::class,
        ArrangeQuestion::class,
        FillTheMissing::class,
        QuestionCategoryCrossRef::class,
        ArrangeQuestionCategoryCrossRef::class,
        FillTheMissingQuestionCategoryCrossRef::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(MainDatabase.StringArrayConverter::class)
abstract class MainDatabase : RoomDatabase() {
    abstract fun category(): Category.DaoCategory
    abstract fun question(): Question.DaoQuestion
    abstract fun arrange(): ArrangeQuestion.DaoArrangeQuestion
    abstract fun fillTheMissing(): FillTheMissing.DaoFillTheMissing

    /**
     * An array is stored as a JSON array of strings, so an empty one (the top categories' parent)
     * is '[]' and each id in it stands in double quotes.
     */
    class StringArrayConverter {
        @TypeConverter
        fun fromArray(value: Array<String>?): String? = value?.let { JSONArray(it).toString() }

        /**
         * Reverses fromArray, so '["a","b"]' gives an array of "a" and "b". Null stays null, and
         * text that is not a JSON array makes JSONArray throw a JSONException.
         */
        @TypeConverter
        fun toArray(value: String?): Array<String>? =
            value?.let { JSONArray(it).run { Array(length()) { i -> getString(i) } } }
    }
}

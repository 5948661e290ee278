package trivia.shwartz.develop.persistent.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.ArrangeQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.FillTheMissingQuestionCategoryCrossRef
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.persistent.model.QuestionCategoryCrossRef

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
     * An empty array is stored as '[]' (the top categories' parent); otherwise the items joined by
     * the unit separator, so a single parent is stored as its id alone and `:id IN (parent)`
     * finds its children.
     */
    class StringArrayConverter {
        @TypeConverter
        fun fromArray(value: Array<String>?): String? =
            value?.let { if (it.isEmpty()) EMPTY else it.joinToString(SEPARATOR) }

        @TypeConverter
        fun toArray(value: String?): Array<String>? =
            value?.let { if (it == EMPTY) emptyArray() else it.split(SEPARATOR).toTypedArray() }
    }

    private companion object {
        const val EMPTY = "[]"
        const val SEPARATOR = "\u001F"
    }
}

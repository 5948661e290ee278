/*
 * A Room result that pairs a Category with its Question rows: Room matches the category id to
 * categoryId in QuestionCategoryCrossRef, then loads questions by questionId.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CategoryWithSimpleQuestions(
    @Embedded val category: Category,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = QuestionCategoryCrossRef::class,
            parentColumn = "categoryId",
            entityColumn = "questionId"
        )
    )
    val questions: List<Question>
)

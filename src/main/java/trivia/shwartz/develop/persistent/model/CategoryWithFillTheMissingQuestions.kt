/*
 * A Room result that pairs a Category with its FillTheMissing questions: Room joins the category
 * id to categoryId in that cross-ref, then loads questions whose id equals questionId.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CategoryWithFillTheMissingQuestions(
    @Embedded val category: Category,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = FillTheMissingQuestionCategoryCrossRef::class,
            parentColumn = "categoryId",
            entityColumn = "questionId"
        )
    )
    val questions: List<FillTheMissing>
)

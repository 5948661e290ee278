/*
 * A Room result that pairs a Category with its arrange questions: Room matches the category id to
 * categoryId in the cross-ref, then loads each question whose id equals questionId.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CategoryWithArrangeQuestions(
    @Embedded val category: Category,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ArrangeQuestionCategoryCrossRef::class,
            parentColumn = "categoryId",
            entityColumn = "questionId"
        )
    )
    val questions: List<ArrangeQuestion>
)

/*
 * A Room result that pairs one ArrangeQuestion with its categories: Room matches the question id
 * to questionId in the cross-ref, then loads each Category whose id equals categoryId.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class ArrangeQuestionWithCategories(
    @Embedded val question: ArrangeQuestion,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ArrangeQuestionCategoryCrossRef::class,
            parentColumn = "questionId",
            entityColumn = "categoryId"
        )
    )
    val categories: List<Category>
)

/*
 * Room relation result pairing a FillTheMissing row with every Category reached through
 * FillTheMissingQuestionCategoryCrossRef, matching its id to questionId and categoryId to the
 * category id.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class FillTheMissingQuestionWithCategories(
    @Embedded val question: FillTheMissing,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = FillTheMissingQuestionCategoryCrossRef::class,
            parentColumn = "questionId",
            entityColumn = "categoryId"
        )
    )
    val categories: List<Category>
)

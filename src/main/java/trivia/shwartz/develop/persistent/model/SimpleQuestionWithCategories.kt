/*
 * Room relation result pairing a Question row with every Category reached through
 * QuestionCategoryCrossRef, matching its id to questionId and categoryId to the category id.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class SimpleQuestionWithCategories(
    @Embedded val question: Question,

    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = QuestionCategoryCrossRef::class,
            parentColumn = "questionId",
            entityColumn = "categoryId"
        )
    )
    val categories: List<Category>
)

/*
 * Join row linking one fill-the-missing question to one category; the composite key keeps each
 * pair unique.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Entity

@Entity(primaryKeys = ["questionId", "categoryId"])
data class FillTheMissingQuestionCategoryCrossRef(
    val questionId: String,
    val categoryId: String
)

/*
 * Join row linking one Question to one Category; the composite key keeps each pair unique.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Entity

@Entity(primaryKeys = ["questionId", "categoryId"])
data class QuestionCategoryCrossRef(
    val questionId: String,
    val categoryId: String
)

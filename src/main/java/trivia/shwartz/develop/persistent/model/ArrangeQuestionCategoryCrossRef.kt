/*
 * Links arrange questions to categories many-to-many; the composite key allows each pair once, and
 * the two indices speed lookups from either side.
 */
package trivia.shwartz.develop.persistent.model

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "ArrangeQuestionCategoryCrossRef",
    primaryKeys = ["questionId", "categoryId"],
    indices = [
        Index(value = ["questionId"]),
        Index(value = ["categoryId"])
    ]
)
data class ArrangeQuestionCategoryCrossRef(
    val questionId: String,
    val categoryId: String
)

/*
 * Defines the Room entity for categories together with its DAO. The hierarchy lives in the parent
 * and sub arrays rather than in a link table. A category whose parent is stored as '[]' is
 * top-level. Children are found by searching the stored parent text for a quoted id, and
 * findCategories sorts them by the order column.
 */
package trivia.shwartz.develop.persistent.model

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "Category")
class Category(

    @PrimaryKey
    var id: String,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "image")
    var image: String,

    @ColumnInfo(name = "parent")
    var parent: Array<String>? = null,

    @ColumnInfo(name = "sub")
    var sub: Array<String>? = null,

    @ColumnInfo(name = "order")
    var order: Int = 0

) : Parcelable {

    @Dao
    interface DaoCategory {

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(categories: Array<Category>)

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(category: Category)

        @Query("DELETE FROM Category WHERE id = :id")
        suspend fun delete(id: String)

        /**
         * A null parent never matches; a parent array matches when it holds the quoted id.
         * `order` is backticked because ORDER is an SQL keyword.
         */
        @Query(
            "SELECT * FROM Category " +
                "WHERE Category.parent != '[]' AND instr(Category.parent, '\"' || :id || '\"') > 0 " +
                "ORDER BY `order` ASC"
        )
        /**
         * For example, id "7" matches a parent stored as ["3","7"] but not ["17"], because the
         * search includes the quotes.
         */
        suspend fun findCategories(id: String): List<Category>

        /**
         * findCategory gives null for an unknown id, while getCategory below declares a non-null
         * result, so callers must only use it for ids known to exist.
         */
        @Query("SELECT * FROM Category WHERE Category.id = :id")
        suspend fun findCategory(id: String): Category?

        @Query("SELECT * FROM Category WHERE Category.id = :id")
        suspend fun getCategory(id: String): Category

        @Query("SELECT count(*) FROM Category")
        suspend fun countOf(): Int

        /**
         * Only an exact '[]' counts as top-level, so rows with a null parent are left out.
         */
        @Query("SELECT * FROM Category WHERE Category.parent = '[]'")
        suspend fun getCategories(): List<Category>

        /**
         * Not suspend, so it blocks its caller. It returns at most one row, and only when parentId
         * is among that category's parents.
         */
        @Query(
            "SELECT * FROM Category " +
                "WHERE Category.id = :id " +
                "AND Category.parent != '[]' AND instr(Category.parent, '\"' || :parentId || '\"') > 0"
        )
        fun findAll(id: String, parentId: String): List<Category>

        /**
         * An empty list deletes every category.
         */
        @Query("DELETE FROM Category WHERE id NOT IN (:categories)")
        suspend fun deleteAllButGiven(categories: List<String>)
    }

    companion object {
        const val CATEGORY_ID = "category_id"
    }
}

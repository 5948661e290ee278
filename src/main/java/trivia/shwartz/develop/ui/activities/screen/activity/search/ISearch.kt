/*
 * Declares search operations: reacting to a chosen Category, searching categories by text, and
 * selecting a category by query.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search

import trivia.shwartz.develop.persistent.model.Category

interface ISearch {
    fun onCategorySelected(category: Category)
    fun searchCategory(query: String)
    fun selectCategory(query: String)
}

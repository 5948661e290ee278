/*
 * Singleton (Category) -> Unit that accepts any Category and ignores it, doing nothing when
 * invoked.
 */
package trivia.shwartz.develop.ui.compose.home

import trivia.shwartz.develop.persistent.model.Category

private object MainScreenPreviewCategoryCallback : (Category) -> Unit {
            override fun invoke(category: Category) {
                // no-op
            }
        }

/*
 * Tests the search view model without screens, on the plain Application so the app's own startup
 * does not run. StandInContent supplies a controller synced from the local server, and the test
 * expects the "torah" search to find its sub-categories in order.
 */
package trivia.shwartz.develop.ui

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel.Action.ShowCategoriesSearchResult

/** Search (job 5) on the categories synced from the stand-in: what a search finds (HomeScreensTest drives the screens). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayAndLearnSearchTest {
    @Test
    fun searchFindsTheSubCategoriesInTheirOrder() = StandInContent().use { content ->
        val torah = SearchViewModel(content.analytics, content.controller)
        torah.searchCategory("torah")
        // Waits on the main looper until the action is a categories result; any other action value
        // keeps it waiting.
        assertEquals(listOf("Genesis", "Exodus"), awaitValue { torah.action.value as? ShowCategoriesSearchResult }.categories)
    }
}

package trivia.shwartz.develop.ui

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel.Action.ShowCategoriesSearchResult
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchViewModel.Action.ShowQuestionsCategory
import trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesViewModel

/** Play and learn (job 4) and search (job 5) on the categories and questions synced from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayAndLearnSearchTest {
    private val content = StandInContent()

    @After
    fun stop() = content.close()

    @Test
    fun playAndLearnListsTheTopCategoriesAndATapLoadsThatCategory() {
        val model = MainCategoriesViewModel(content.controller, content.analytics)
        val categories = awaitValue { model.categories.value.ifEmpty { null } }
        assertEquals(listOf("holidays", "prophets", "torah"), categories.map { it.id }.sorted())

        model.onCategoryClicked(categories.first { it.id == "holidays" })
        // stubs/data: three select-one, one fill-the-missing and one reorder question in "holidays"
        assertEquals(5, awaitValue { model.navigateToQuestion.value.contentIfNotHandled }.size)
    }

    @Test
    fun searchListsTheSubCategoriesAndNoMatchGivesAnEmptyResult() {
        val torah = SearchViewModel(content.analytics, content.controller)
        torah.searchCategory("torah")
        assertEquals(listOf("Genesis", "Exodus"), awaitValue { torah.action.value as? ShowCategoriesSearchResult }.categories)

        val holidays = SearchViewModel(content.analytics, content.controller)
        holidays.searchCategory("holidays")
        assertEquals(emptyList<String>(), awaitValue { holidays.action.value as? ShowCategoriesSearchResult }.categories)
    }

    @Test
    fun aViewIntentLoadsThatCategorysQuestions() {
        val model = SearchViewModel(content.analytics, content.controller)
        model.selectCategory("holidays")
        assertEquals(5, awaitValue { model.action.value as? ShowQuestionsCategory }.questions.size)
    }
}

/*
 * Loads the categories for the home screen and, on a click, looks up that category's questions and
 * publishes them as a one-time navigation event. Both lookups run inside BaseViewModel's
 * databaseRequest and write their result into a StateFlow. The category list stays empty until the
 * lookup started in init completes.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.fragments.BaseViewModel
import trivia.shwartz.develop.utils.Event

@HiltViewModel
class MainCategoriesViewModel @Inject constructor(
    private val gameController: GameController,
    private val analytics: QuestionAnalytics
) : BaseViewModel() {

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories = _categories.asStateFlow()

    /**
     * The questions of the clicked category, handed out once to start its game.
     */
    private val _navigateToQuestion = MutableStateFlow(Event<List<IBasicQuestion>>(null))
    val navigateToQuestion = _navigateToQuestion.asStateFlow()

    init {
        databaseRequest {
            _categories.update { gameController.getAllCategories() }
        }
    }

    fun onCategoryClicked(category: Category) {
        // The analytics call is made before the lookup is started, so it does not wait on the
        // database.
        analytics.onCategorySelected(category, QuestionAnalytics.BY_CATEGORY)
        databaseRequest {
            val questions = gameController.findQuestionByCategoryId(category.id)
            // Each click wraps the list in a new Event, which equals only itself, so the StateFlow
            // emits it even when the same category is clicked again with the same questions.
            _navigateToQuestion.update { Event(questions) }
        }
    }
}

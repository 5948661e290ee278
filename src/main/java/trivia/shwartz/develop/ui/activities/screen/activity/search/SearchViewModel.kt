/*
 * Turns search input into UI actions: a category query goes to the game controller and the result
 * is posted on action, either as matching questions or as category names, for the observing screen
 * to render; category picks are only reported to analytics.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.fragments.BaseViewModel

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val analytics: QuestionAnalytics,
    private val gameController: GameController
) : BaseViewModel(),
    ISearch {

    /**
     * Written only here; LiveData keeps the latest Action, so each new search replaces the
     * previous result for observers.
     */
    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> = _action

    override fun selectCategory(query: String) {
        networkRequest {
            _action.value = Action.ShowQuestionsCategory(
                gameController.findQuestionByCategoryQuery(query)
            )
        }
    }

    override fun searchCategory(query: String) {
        viewModelScope.launch {
            // Assigning value directly is allowed here because viewModelScope launches on the main
            // thread.
            _action.value = Action.ShowCategoriesSearchResult(
                gameController.findCategories(query).map { it.name }
            )
        }
    }

    override fun onCategorySelected(category: Category) {
        analytics.onCategorySelected(category, QuestionAnalytics.SEARCH)
    }

    sealed class Action {
        data class ShowQuestionsCategory(val questions: List<IBasicQuestion>) : Action()

        data class ShowCategoriesSearchResult(val categories: List<String>) : Action()
    }

}

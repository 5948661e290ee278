/*
 * Handles search launches: onCreate shows the layout, subscribes to SearchViewModel actions, then
 * routes the intent. ACTION_SEARCH text goes to searchCategory and ACTION_VIEW data to
 * selectCategory. A non-empty category result shows the categories fragment, and an empty one
 * shows the no-result text. A questions result starts MainQuestionsScreenActivity with the
 * questions bundled.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.SearchLayoutBinding
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.fragments.FragmentControllerManager
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(AppCompatActivity::class)
class SearchActivity : Hilt_SearchActivity() {

    @Inject
    lateinit var gameController: GameController

    /**
     * Both are lazy, so the fragment manager and layout inflater are used only once the activity
     * exists.
     */
    private val fragmentController by lazy {
        FragmentControllerManager(supportFragmentManager)
    }

    private val searchLayoutBinding by lazy {
        SearchLayoutBinding.inflate(layoutInflater)
    }

    private val searchViewModel: SearchViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(searchLayoutBinding.root)
        searchViewModel.action.observe(this){ action ->
            when(action){
                is SearchViewModel.Action.ShowCategoriesSearchResult -> {
                    // With zero categories, the current fragments stay and only the searchProgress
                    // text changes.
                    if(action.categories.isNotEmpty())
                        fragmentController.showCategoriesScreen()
                    else
                        searchLayoutBinding.searchProgress.text = getString(R.string.no_search_result)
                }
                is SearchViewModel.Action.ShowQuestionsCategory -> {
                    startActivity(MainQuestionsScreenActivity.getIntent(this, action.questions.toBundle()))
                }
            }
        }
        // Any other intent action makes no view model call, so nothing is shown beyond the layout.
        when(intent.action){
            Intent.ACTION_SEARCH -> {
                intent.getStringExtra(SearchManager.QUERY)?.let {
                    searchViewModel.searchCategory(it)
                }
            }
            Intent.ACTION_VIEW  -> {
                // The whole data Uri as a string, not one segment of it, is passed as the query.
                intent.data?.let {
                    searchViewModel.selectCategory(it.toString())
                }
            }
        }
    }

}

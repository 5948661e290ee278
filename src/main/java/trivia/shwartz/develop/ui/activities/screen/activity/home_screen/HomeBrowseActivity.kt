/*
 * Builds the home screen: it inflates the layout, adds a search view to the toolbar, and asks the
 * fragment controller to show the categories screen. Binding and controller are lazy, so each is
 * first created inside onCreate, after super.onCreate, when layoutInflater and
 * supportFragmentManager are ready.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.home_screen

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.HomeScreenBinding
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchActivity
import trivia.shwartz.develop.ui.fragments.FragmentControllerManager

@AndroidEntryPoint(AppCompatActivity::class)
class HomeBrowseActivity : Hilt_HomeBrowseActivity() {

    private val binding by lazy {
        HomeScreenBinding.inflate(layoutInflater)
    }

    private val fragmentController by lazy {
        FragmentControllerManager(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The toolbar's search view hands a submitted query to SearchActivity as a search intent.
        binding.searchToolbar.addView(SearchView(this).apply {
            queryHint = getString(R.string.search_hint)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    startActivity(
                        Intent(this@HomeBrowseActivity, SearchActivity::class.java)
                            .setAction(Intent.ACTION_SEARCH)
                            .putExtra(SearchManager.QUERY, query)
                    )
                    // Returning true marks the submit as handled, so the search view takes no
                    // default action.
                    return true
                }

                // Returning false leaves typing to the search view's default handling; nothing is
                // started until a submit.
                override fun onQueryTextChange(newText: String) = false
            })
        })

        fragmentController.showCategoriesScreen()
    }
}

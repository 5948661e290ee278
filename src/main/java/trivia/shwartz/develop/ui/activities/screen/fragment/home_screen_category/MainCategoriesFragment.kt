/*
 * Hosts the home category screen: the fragment inflates its layout, puts MainCategoriesScreen into
 * that layout's compose view, and returns the layout's root as its view.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.HomeCategoryItemsScreenBinding
import trivia.shwartz.develop.ui.activities.screen.category.MainCategoriesScreen

@AndroidEntryPoint(Fragment::class)
class MainCategoriesFragment : Hilt_MainCategoriesFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeCategoryItemsScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeCategoryItemsScreenBinding.inflate(inflater)
        // The composable content is set on the view created just above, before the root is
        // returned.
        binding.compose.setContent {
            MainCategoriesScreen()
        }
        return binding.root
    }
}

/*
 * Swaps the screen in the container, which is fragment_holder by default, between the home
 * categories fragment and settings. Each call replaces whatever the container holds in a single
 * committed transaction.
 */
package trivia.shwartz.develop.ui.fragments

import androidx.fragment.app.FragmentManager
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesFragment

/**
 * Manager class for dealing with fragments.
 */
class FragmentControllerManager(
    private val supportFragmentManager: FragmentManager,
    private val fragmentHolder: Int = R.id.fragment_holder
) {

    /**
     * Starts home categories screen
     */
    fun showCategoriesScreen() {
        // Reuses a fragment already registered under the tag, so repeated calls do not build a new
        // instance. Otherwise a new one is made.
        val homeFragment =
            supportFragmentManager
                .findFragmentByTag("HomeCategoriesFragment") as MainCategoriesFragment?
                ?: MainCategoriesFragment()

        supportFragmentManager
            .beginTransaction()
            .replace(
                fragmentHolder,
                homeFragment,
                "HomeCategoriesFragment"
            )
            .commit()

    }

    /**
     * Unlike the categories screen, this always creates a new SettingsFragment.
     */
    fun showSettingsFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                fragmentHolder,
                SettingsFragment(),
                SettingsFragment.TAG
            )
            .commit()
    }
}

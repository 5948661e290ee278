/*
 * Hosts settings screens in a single fragment container: callers build the launching intent with
 * getIntent, which stores the chosen screen's enum ordinal as an extra, and onCreate reads that
 * ordinal back to pick the fragment to show.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.fragments.FragmentControllerManager

@AndroidEntryPoint(AppCompatActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.settings_activity)

        val fragmentControllerManager =
            FragmentControllerManager(supportFragmentManager, R.id.fragment_holder)

        // With no extras, or an ordinal that matches no case, the holder stays empty; a missing
        // SCREEN key reads as 0, which equals SETTINGS.
        intent.extras?.let {
            if (it.getInt(SCREEN) == SettingsActivity.Companion.Screen.SETTINGS.ordinal) {
                fragmentControllerManager.showSettingsFragment()
            }
        }
    }

    companion object {

        private const val SCREEN = "SCREEN"

        fun getIntent(context: Context, screen: Screen): Intent {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(SCREEN, screen.ordinal)
            return intent
        }

        enum class Screen {
            SETTINGS
        }
    }
}

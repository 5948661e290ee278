/*
 * A Hilt-injected activity whose whole UI is the inflated challenge layout. Other screens build
 * the intent that starts it through the companion's getIntent(context).
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.ChallangeLayoutBinding

/**
 * Hosts the challenge graph: the levels, the timed game and its summary.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChallengeActivity : Hilt_ChallengeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not kept, so nothing here reads its views after inflation.
        setContentView(ChallangeLayoutBinding.inflate(layoutInflater).root)
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, ChallengeActivity::class.java)
    }
}

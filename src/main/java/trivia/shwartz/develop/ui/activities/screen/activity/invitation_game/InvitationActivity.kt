package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.InvitationActivityBinding

/**
 * Hosts the competitive game's graph: the lobby, the shared game and its summary.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class InvitationActivity : Hilt_InvitationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(InvitationActivityBinding.inflate(layoutInflater).root)
    }
}

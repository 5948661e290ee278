package trivia.shwartz.develop.ui.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Shows the landscape or the portrait content, as the screen is turned. */
@Composable
fun OrientationCompose(landscapeContent: @Composable () -> Unit, portraitContent: @Composable () -> Unit) {
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        landscapeContent()
    } else {
        portraitContent()
    }
}

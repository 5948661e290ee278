/*
 * Checks the first screen of the running app under Robolectric, against the class-wide
 * GameServerRule server. Once the loading text is gone, home must show the server's main category
 * and the dedication. The application's own GameController must also return categories.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.MainApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class HomeTest {
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()

    /** Job 1: after the loading screen, the home screen shows the server's main category and dedication. */
    @Test
    fun launcherShowsTheHomeScreenFromTheServer() {
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Holidays").assertExists()
        compose.onNodeWithText("Dedicated in loving memory").assertExists()
        // The controller is read from the application object, so this relies on the manifest's
        // MainApplication running here, with no application override in Config.
        val gameController = (compose.activity.application as MainApplication).gameController
        // getAllCategories is a suspend call, so it runs in runBlocking on the test thread.
        assertTrue(runBlocking { gameController.getAllCategories() }.isNotEmpty())
    }

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}

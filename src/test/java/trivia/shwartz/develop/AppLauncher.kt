package trivia.shwartz.develop

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode

/**
 * Starts the app on the JVM: the game server stand-in, then the launcher with the real application;
 * waits for the home screen, prints what it shows and writes target/screenshots/home.png.
 * Not part of the test suite (Surefire runs only *Test classes): mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class AppLauncher {
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()

    @Test
    fun launch() {
        println("Game server stand-in: ${server.server.baseUrl()}")
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        println("Application: ${compose.activity.application.javaClass.name}")
        println(compose.onRoot(useUnmergedTree = true).printToString())
        println("Screenshot: " + GameServerRule.screenshot(compose.activity.window.decorView, "home.png"))
    }

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}

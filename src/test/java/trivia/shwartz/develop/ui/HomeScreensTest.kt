/*
 * Checks four screens reached from home under Robolectric, with the class-wide GameServerRule
 * server supplying the content. tapHome taps a home card and returns the intent it starts, and
 * each test launches that intent in an ActivityScenario itself. started polls the application's
 * shadow and drains the main looper on each poll, so it also catches intents fired from inside the
 * launched screens, such as a category starting its game. questionsStarted decodes the QUESTIONS
 * bundle of that game. The Google sign-in state is cleared after each test.
 */
package trivia.shwartz.develop.ui

import android.app.Activity
import android.app.Application
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.activities.screen.activity.home_screen.HomeBrowseActivity
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.QUESTIONS
import trivia.shwartz.develop.ui.activities.screen.activity.search.SearchActivity
import trivia.shwartz.develop.ui.activities.screen.activity.settings.SettingsActivity
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfActivity
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

/** Play and learn (4), search (5), settings (10) and to memory of (11), from home through the running app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class HomeScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()
    /**
     * Robolectric records the activity starts of every activity in the app here, so started sees
     * intents from screens other than home.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun nobodyOnGooglePlay() = GoogleSignIn.setLastSignedInAccount(null)

    private fun home() =
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }

    /** Taps home's clickable node (see UI_TESTS.md for the order) and returns the intent it starts. */
    private fun tapHome(node: Int): Intent {
        // Clickable indexes only hold once loading is over.
        home()
        compose.onAllNodes(hasClickAction())[node].performClick()
        // Explicit intents only, so an intent without a component is skipped.
        return started { it.component != null }
    }

    /** The next started intent that matches, running the main looper and the compose frames (a tapped category starts its game there). */
    private fun started(matches: (Intent) -> Boolean): Intent {
        var intent: Intent? = null
        // Each poll pops the next recorded intent; intents that do not match are consumed and
        // dropped, and the wait fails after 20 s.
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            intent = shadowOf(app).nextStartedActivity
            intent?.let(matches) == true
        }
        // Not null here, since waitUntil returns only after a match.
        return intent!!
    }

    private fun questionsStarted() =
        started { it.component?.className == MainQuestionsScreenActivity::class.java.name }
            .getBundleExtra(QUESTIONS)!!.toListIBasicQuestions()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads a TextView's text on the main thread; requireViewById throws if the id is not in the
     * layout.
     */
    private fun <A : Activity> ActivityScenario<A>.text(id: Int): String {
        var text = ""
        onActivity { text = it.requireViewById<TextView>(id).text.toString() }
        return text
    }

    @Test
    fun playAndLearnListsTheCategoriesAndATapPlaysOne() {
        ActivityScenario.launch<HomeBrowseActivity>(tapHome(5)).use {
            waitForText("Prophets")
            compose.onNodeWithText("Torah").assertExists()
            // Tapping a category starts its game; its question list comes from the server's
            // content for that category.
            compose.onNodeWithText("Prophets").performClick()
            // stubs/data: two select-one, one fill-the-missing and one reorder question in "prophets"
            assertEquals(4, questionsStarted().size)
        }
    }

    @Test
    fun searchShowsTheCategoriesOrNoResultAndAViewIntentPlaysACategory() {
        // Waits for home first, so the app's content is loaded before searching.
        home()
        val search = Intent(app, SearchActivity::class.java).setAction(Intent.ACTION_SEARCH)
        // Each launch copies the base search intent and adds its own query.
        ActivityScenario.launch<SearchActivity>(Intent(search).putExtra(SearchManager.QUERY, "torah")).use {
            waitForText("Torah")
            // After results arrive, the progress text is empty.
            assertEquals("", it.text(R.id.search_progress))
        }
        // "holidays" has no sub-categories
        ActivityScenario.launch<SearchActivity>(Intent(search).putExtra(SearchManager.QUERY, "holidays")).use {
            server.waitFor("the no-result text") { it.text(R.id.search_progress) == app.getString(R.string.no_search_result) }
        }
        // A view intent names a category in its data and starts that category's game directly,
        // with the same four questions as the play and learn test.
        val view = Intent(app, SearchActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("prophets"))
        ActivityScenario.launch<SearchActivity>(view).use {
            assertEquals(4, questionsStarted().size)
        }
    }

    @Test
    fun settingsConnectsAndDisconnectsAndMailsTheDeveloper() {
        // Starts signed out, so the button offers to connect.
        GoogleSignIn.setLastSignedInAccount(null)
        ActivityScenario.launch<SettingsActivity>(tapHome(2)).use { settings ->
            val button = R.id.connect_disconnect_google_play
            assertEquals(app.getString(R.string.connect_to_google_play), settings.text(button))
            settings.onActivity { it.requireViewById<TextView>(button).performClick() }
            // Google sign-in starts its hub activity, matched by class name; other intents are
            // dropped while waiting.
            val signIn = started { it.component?.className?.endsWith(".SignInHubActivity") == true }
            @Suppress("UNCHECKED_CAST")
            val hub = Robolectric.buildActivity(Class.forName(signIn.component!!.className) as Class<Activity>, signIn)
            val account = shadowOf(hub.setup().get()).resultIntent
            settings.onActivity { shadowOf(it).receiveResult(signIn, Activity.RESULT_OK, account) }
            server.waitFor("the disconnect button") { settings.text(button) == app.getString(R.string.disconnect_from_google_play) }

            // A second tap disconnects without any sign-in activity.
            settings.onActivity { it.requireViewById<TextView>(button).performClick() }
            server.waitFor("the connect button") { settings.text(button) == app.getString(R.string.connect_to_google_play) }

            // The contact button sends a SENDTO mail intent whose data is the developer's mailto
            // URI.
            settings.onActivity { it.requireViewById<TextView>(R.id.contact_developer).performClick() }
            assertEquals(Uri.parse("mailto:contact@example.com"), started { it.action == Intent.ACTION_SENDTO }.data)
        }
    }

    @Test
    fun toMemoryOfShowsTheDedicationAndMailsTheDeveloper() {
        ActivityScenario.launch<ToMemoryOfActivity>(tapHome(1)).use {
            assertEquals("Dedicated in loving memory", it.text(R.id.to_memory_of_title))
            assertEquals("May their memory be a blessing", it.text(R.id.to_memory_of_subtitle))
            // The contact button on this screen also sends a mailto SENDTO intent, with its own
            // URI.
            it.onActivity { activity -> activity.requireViewById<TextView>(R.id.contact_developer).performClick() }
            assertEquals(Uri.parse("mailto:contact@mail.example"), started { it.action == Intent.ACTION_SENDTO }.data)
        }
    }

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}

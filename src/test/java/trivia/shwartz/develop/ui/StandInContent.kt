/*
 * Builds the app's data layer by hand for view-model tests. It starts a GameServer on a free port
 * over stubs/data, points NetworkModule at it through a system property, syncs the Room database
 * with the content loader, and then creates a GameController on that database and repository.
 * Order matters: the data property must be set before the server starts, and the base URL before
 * the network module builds its client. close stops the server, closes the database and clears the
 * data property, so callers wrap the object in use. awaitValue is the polling helper that the
 * view-model tests share.
 */
package trivia.shwartz.develop.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import trivia.shwartz.develop.api.ExecuteApiCall
import trivia.shwartz.develop.api.GameApiImpl
import trivia.shwartz.develop.api.di.NetworkModule
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.di.DatabaseModule
import trivia.shwartz.develop.di.GameModule
import trivia.shwartz.develop.di.GoogleModule
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.di.ContentLoaderModule

/** The app's game controller on the game server stand-in (stubs/data), with Room synced by ContentLoader. */
class StandInContent : AutoCloseable {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    val server = run {
        System.setProperty("gameserver.data", "stubs/data")
        // Port 0 lets the system pick a free port; baseUrl then reports the chosen one.
        GameServer.start(0)
    }
    private val lastContentUpdate = DatabaseModule().provideLastContentUpdate(context)
    private val database = DatabaseModule().provideDatabase(context, lastContentUpdate)
    val controller: GameController
    val analytics = QuestionAnalytics(GoogleModule().provideAnalytics(context))

    init {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val network = NetworkModule()
        val api = network.provideGameApi(network.provideRetrofit(network.provideOkHttpClient()))
        val repository = network.provideGameRepository(GameApiImpl(ExecuteApiCall(), api))
        FirebaseAuth.getInstance().signInAnonymously()
        // The loader returns whether the sync succeeded; a false result fails construction before
        // any test runs.
        assertTrue(runBlocking { ContentLoaderModule().provideContentLoader(database, repository, lastContentUpdate)() })
        controller = GameModule().provideGameController(database, repository)
    }

    override fun close() {
        server.stop()
        database.close()
        System.clearProperty("gameserver.data")
    }
}

/** Runs the main looper until value() is not null (view models post to it and to background threads). */
fun <T : Any> awaitValue(value: () -> T?): T {
    // Up to 500 rounds; each one idles the main looper, checks the value and only then sleeps 10
    // ms so background threads can post, which is where the 5 s in the error message comes from.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value within 5 s")
}

/*
 * Builds the data layer the way the app's modules provide it, by calling their provide methods
 * directly, and runs it against a GameServer on a free port. Each test gets a server seeded from a
 * temporary copy of stubs/data with extra questions, a Room database from DatabaseModule and a
 * GameRepository whose base URL comes from the server's address. The tests cover paging content
 * into Room, category and question lookups, request logging, a failed sync, a challenge level
 * round trip, joining the lobby and calls with nobody signed in.
 */
package trivia.shwartz.develop.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import java.io.File
import java.nio.file.Files
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.api.di.NetworkModule
import trivia.shwartz.develop.di.DatabaseModule
import trivia.shwartz.develop.di.GameModule
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.mvp.QuestionState
import trivia.shwartz.develop.persistent.di.ContentLoaderModule
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.type

/** The data layer as the app's modules build it, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private lateinit var server: GameServer
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so these are built again for every test; the
     * database is closed in stopServer.
     */
    private val lastContentUpdate = DatabaseModule().provideLastContentUpdate(context)
    private val database = DatabaseModule().provideDatabase(context, lastContentUpdate)
    private lateinit var repository: GameRepository

    @Before
    fun startServer() {
        // 61 extra questions of each kind in the home category, so each kind takes two pages of 60
        val data = Files.createTempDirectory("gameserver").toFile()
        // The path is relative to the working directory; listFiles() returns null when the folder
        // is missing, and the !! then throws before any test runs.
        File("stubs/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
        // Drops the closing bracket of the JSON array, appends 61 items each led by a comma and a
        // newline, then closes the array again. The file must already hold at least one item,
        // since every added item begins with a comma.
        fun addQuestions(file: String, item: (Int) -> String) = File(data, file).run {
            writeText(readText().trimEnd().removeSuffix("]") + (1..61).joinToString("") { ",\n" + item(it) } + "]")
        }
        // Shared fields of an added question. The three callers offset n by 0, 100 and 200, so
        // their indexes run 1001 to 1061, 1101 to 1161 and 1201 to 1261 and never meet.
        val common = { n: Int -> "\"index\": ${1000 + n}, \"categories\": [\"holidays\"], \"image\": \"\", \"rating\": 0, \"updated\": \"2024-01-01T00:00:00.000Z\"" }
        addQuestions("simple_questions.json") { "{\"question_id\": \"s$it\", ${common(it)}, \"question\": \"Q$it\", \"answers\": [\"a\", \"b\"], \"right_index\": 1}" }
        addQuestions("reorder_questions.json") { "{\"question_id\": \"r$it\", ${common(100 + it)}, \"quote\": \"R$it\", \"answers\": [\"a\", \"b\"]}" }
        addQuestions("fill_the_missing.json") { "{\"question_id\": \"f$it\", ${common(200 + it)}, \"sentence\": \"fill in the word $it\"}" }
        // Set before GameServer.start, which is given no other path to the copied data.
        System.setProperty("gameserver.data", data.path)
        // Port 0 takes any free port; baseUrl() then reports the address that was chosen.
        server = GameServer.start(0)
        // Set before the Retrofit instance is built on the next lines, so the repository talks to
        // this server.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val network = NetworkModule()
        val api = network.provideGameApi(network.provideRetrofit(network.provideOkHttpClient()))
        repository = network.provideGameRepository(GameApiImpl(ExecuteApiCall(), api))
        // Authenticated calls need a user; the tests that need nobody signed in sign out first.
        FirebaseAuth.getInstance().signInAnonymously()
    }

    @After
    fun stopServer() {
        // The property is cleared so a later test class does not read this test's temporary data
        // folder.
        server.stop()
        database.close()
        System.clearProperty("gameserver.data")
    }

    @Test
    fun contentSyncPagesEveryKindIntoRoomAndStoresTheUpdateTime() = runBlocking {
        val loader = ContentLoaderModule().provideContentLoader(database, repository, lastContentUpdate)
        // The loader is called as a function; true means the whole sync succeeded.
        assertTrue(loader())

        val controller = GameModule().provideGameController(database, repository)
        assertEquals(listOf("holidays", "prophets", "torah"), controller.getAllCategories().map { it.id }.sorted())
        assertEquals(listOf("exodus", "genesis"), controller.findCategories("torah").map { it.id }.sorted())
        val questions = controller.findQuestionByCategoryId("holidays")
        val count = questions.groupingBy { it.type }.eachCount()
        // 3 stub questions plus the 61 added make 64, more than one page of 60, so a sync that
        // read only the first page would fail here; the other kinds have 1 + 61 = 62.
        assertEquals(3 + 61, count[IBasicQuestion.QuestionType.SELECT_ONE])
        assertEquals(1 + 61, count[IBasicQuestion.QuestionType.ARRANGE])
        assertEquals(1 + 61, count[IBasicQuestion.QuestionType.FILL_THE_MISSING])
        // The update time is written only after a successful sync.
        assertTrue(lastContentUpdate.lastContentUpdate > 0)
    }

    @Test
    fun roomFindsChildrenByAnyParentAndQuestionsByTextId() = runBlocking {
        assertTrue(ContentLoaderModule().provideContentLoader(database, repository, lastContentUpdate)())
        // A category with two parents, to show it is found under either one.
        database.category().insert(Category("kings", "Kings", "", arrayOf("torah", "prophets")))
        val controller = GameModule().provideGameController(database, repository)
        assertEquals(listOf("kings"), controller.findCategories("prophets").map { it.id })
        assertEquals(listOf("kings", "genesis", "exodus"), controller.findCategories("torah").map { it.id })
        // Room rejects queries on the main thread unless that is allowed, so this direct DAO call
        // is moved to Dispatchers.IO.
        assertEquals(listOf("kings"), withContext(Dispatchers.IO) { database.category().findAll("kings", "torah") }.map { it.id })
        // Questions are looked up by their text id and come back with every category they belong
        // to.
        assertEquals(listOf("genesis", "torah"), database.arrange().getQuestionWithCategories("reorder-01").single().categories.map { it.id }.sorted())
        assertEquals(listOf("genesis", "torah"), database.fillTheMissing().getQuestionWithCategories("fill-01").single().categories.map { it.id }.sorted())
    }

    @Test
    fun authenticatedCallsLogNeitherTokenNorBody() = runBlocking {
        val logged = mutableListOf<String>()
        // Collects each message logged under the OkHttpClient class's java.util.logging logger
        // during one call.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(handler)
        repository.getUserLevel()
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(handler)
        // Proves the call was logged at all, so the check below cannot pass on an empty log.
        assertTrue(logged.any { "getUserLevel" in it })
        assertTrue(logged.none { "Bearer" in it || "{" in it })
    }

    @Test
    fun failedSyncKeepsTheLastUpdateTime() = runBlocking {
        FirebaseAuth.getInstance().signOut()
        val loader = ContentLoaderModule().provideContentLoader(database, repository, lastContentUpdate)
        // With nobody signed in the sync fails, and the stored update time keeps its start value
        // of 0.
        assertFalse(loader())
        assertEquals(0L, lastContentUpdate.lastContentUpdate)
    }

    @Test
    fun challengeLevelIsPlayedAndSubmitted() = runBlocking {
        val controller = GameModule().provideGameController(database, repository)
        assertEquals(1f, controller.getUserLevel().level)
        val questions = controller.getQuestionsForLevel(1)
        assertEquals(5, questions.size)
        // One state per question of level 1, built from its position and correct answer.
        val state = GameState(correctAnswers = ArrayList(questions.map { QuestionState(it.position, 1, 10, it.correctAnswer) }))
        controller.markCompletedGame(state)
        controller.submitChallengeGame(state)
        // The completed and submitted game raises the level from 1 to 2.
        assertEquals(2f, controller.getUserLevel().level)
        // The server recorded one submit_game call whose game list holds one entry for each of the
        // 5 questions.
        assertEquals(5, (server.submissions("submit_game").single()["game"] as List<*>).size)
    }

    @Test
    fun joiningTheLobbyFindsTheRecordedGame() = runBlocking {
        val game = GameModule().provideGameController(database, repository).joinLobby()
        // The lobby game holds one entry for each of its simple, reorder and fill-the-missing
        // questions.
        assertEquals(game.questions.simple_questions.size + game.questions.reorder_questions.size +
            game.questions.fill_the_missing.size, game.game.size)
    }

    @Test(expected = IllegalAccessException::class)
    fun callsWithNobodySignedInFail() = runBlocking<Unit> {
        FirebaseAuth.getInstance().signOut()
        repository.getUserLevel()
    }
}

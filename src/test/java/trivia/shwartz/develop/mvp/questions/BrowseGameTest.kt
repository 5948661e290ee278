package trivia.shwartz.develop.mvp.questions

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.api.ExecuteApiCall
import trivia.shwartz.develop.api.GameApiImpl
import trivia.shwartz.develop.api.di.NetworkModule
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.di.DatabaseModule
import trivia.shwartz.develop.di.GameModule
import trivia.shwartz.develop.di.GoogleModule
import trivia.shwartz.develop.mvp.questions.view.fragments.ArrangePossibleAnswersAdapter
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.GAME_STATE
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.QUESTIONS
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.RandomPositiveFeedback
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.FillTheMissingView
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryViewModel
import trivia.shwartz.develop.persistent.di.ContentLoaderModule
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.IBasicQuestion.QuestionType
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.persistent.model.type
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionViewModel
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.utils.toBundle

/** The browse game (jobs 3 and 6) through its view models, built as the app's modules build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun game(questions: List<IBasicQuestion>) = BrowseControllerViewModel(
        SavedStateHandle(mapOf(QUESTIONS to questions.toBundle())), app,
        QuestionAnalytics(GoogleModule().provideAnalytics(app)), RandomPositiveFeedback(app)
    )

    private fun simple(index: Int) =
        Question(id = "s$index", question = "Q$index", answers = arrayOf("a$index", "b$index"), index = index)

    @Test
    fun mainCategoryQuestionsFromRoomOpenTheBrowseGame() = runBlocking {
        val server = GameServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val network = NetworkModule()
        val repository = network.provideGameRepository(
            GameApiImpl(ExecuteApiCall(), network.provideGameApi(network.provideRetrofit(network.provideOkHttpClient())))
        )
        FirebaseAuth.getInstance().signInAnonymously()
        val lastUpdate = DatabaseModule().provideLastContentUpdate(app)
        val database = DatabaseModule().provideDatabase(app, lastUpdate)
        assertTrue(ContentLoaderModule().provideContentLoader(database, repository, lastUpdate)())
        val controller = GameModule().provideGameController(database, repository)
        val questions = controller.findQuestionByCategoryId(controller.getHomeCategory().category_id)
        server.stop()
        database.close()

        val screen = MainQuestionViewModel()
        screen.init(MainQuestionsScreenActivity.getIntent(app, questions.toBundle()))
        val shown = (screen.action.value as MainQuestionViewModel.Action.ShowQuestions).questions
        // the activity hands them to the browse graph as its QUESTIONS argument, the game's saved state
        val game = game(shown)
        assertEquals(setOf(QuestionType.SELECT_ONE, QuestionType.ARRANGE, QuestionType.FILL_THE_MISSING),
            questions.map { it.type }.toSet())
        assertEquals(questions.size, game.questionsSize)
        assertEquals(0, game.pageIndex.value)
    }

    /** Job 6: a wrong select-one, an arrange solved by moving rows, a fill-the-missing solved by typing. */
    @Test
    fun everyKindIsAnsweredAndTheSummaryGivesStarsAndOverview() {
        // a word as long as a portrait row (10 letters) gets a row of its own
        val fill = FillTheMissing(id = "f1", sentence = "Hallelujah sings Jerusalem", index = 3)
        val order = listOf("Abraham", "Isaac", "Jacob")
        val game = game(listOf(simple(1), ArrangeQuestion("r1", null, "Order", order.toTypedArray(), index = 2), fill))

        repeat(3) {
            val card = game.cardViewConfig.value
            when (card.type) {
                QuestionType.SELECT_ONE -> game.onAnswerUpdated("b1")
                QuestionType.ARRANGE -> {
                    val rows = card.options.toMutableList()
                    val adapter = ArrangePossibleAnswersAdapter.Adapter(app, rows, object :
                        ArrangePossibleAnswersAdapter.IArrangeAdapterCallback {
                        override fun onArrange(answers: List<String>) = game.onAnswerUpdated(answers.joinToString(" "))
                    }, LinearLayout.VERTICAL)
                    adapter.onRowMoved(0, 2)
                    // a wrong order leaves the question open
                    if (rows != order) assertTrue(!game.isQuestionAnswered.value && game.isNextQuestionButtonVisible.value)
                    order.forEachIndexed { i, word -> adapter.onRowMoved(rows.indexOf(word), i) }
                }
                QuestionType.FILL_THE_MISSING -> {
                    val view = FillTheMissingView(app)
                    view.setSentence(card.options.toTypedArray(), game::onAnswerUpdated) {}
                    val blank = card.options.indexOfFirst { it.isBlank() }
                    editTexts(view).single { it.isFocusable }.setText(fill.sentence.split(' ')[blank])
                }
            }
            assertTrue(game.isQuestionAnswered.value)
            game.onNextPageClicked()
        }

        val end = game.browseAction.value!!
        val summary = BrowseSummaryViewModel(
            SavedStateHandle(mapOf(QUESTIONS to end.questions.toBundle(), GAME_STATE to end.gameState))
        )
        assertEquals(5f * 2 / 3, summary.starCountLiveData.value.star, 0.001f)
        assertEquals(
            setOf("Abraham Isaac Jacob" to "r1", fill.sentence to "f1", "b1" to "s1"),
            summary.overviewQuestions.map { it.first to it.second.identifier }.toSet()
        )
        assertEquals("s1", summary.overviewQuestions.last().second.identifier)
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun rightAnswerScoresWithPraiseAndWrongAnswerShowsTheCorrectOne() {
        val praise = (1..9).map { app.getString(app.resources.getIdentifier("success_feedback_$it", "string", app.packageName)) }
        val right = game(listOf(simple(1)))
        right.onPageChanged()
        right.onAnswerUpdated("a1")
        right.onAnswerUpdated("b1") // an answered question takes no more answers
        assertTrue(right.cardViewConfig.value.title in praise)
        assertEquals(android.R.color.holo_green_light, right.cardViewConfig.value.backgroundCardColor)
        assertEquals(20L, right.gameState.score)
        assertEquals(1, right.gameState.correctAnswers.size)
        assertTrue(right.gameState.wrongAnswers.isEmpty())

        val wrong = game(listOf(simple(1)))
        wrong.onAnswerUpdated("b1")
        assertEquals("correct answer: a1", wrong.cardViewConfig.value.title)
        assertEquals(android.R.color.holo_red_light, wrong.cardViewConfig.value.backgroundCardColor)
        assertEquals(0L, wrong.gameState.score)
        assertEquals(listOf("b1"), wrong.gameState.wrongAnswers.map { it.answer })
        assertTrue(wrong.isNextQuestionButtonVisible.value)

        wrong.onShareQuestionClicked()
        assertTrue(wrong.shareContent.value!!.sharedContent.contains("Q1\n• "))
    }

    @Test
    fun nextOnAnUnansweredQuestionCountsItWrongFirstAndThumbsRateTheShownQuestion() {
        val questions = listOf(simple(1), simple(2))
        val game = game(questions)
        fun shown() = questions.single { it.problem == game.cardViewConfig.value.title }
        val first = shown()

        game.onNextPageClicked()
        assertEquals(0, game.pageIndex.value)
        assertEquals("correct answer: ${first.correctAnswer}", game.cardViewConfig.value.title)
        assertEquals(listOf(""), game.gameState.wrongAnswers.map { it.answer })

        game.onNextPageClicked()
        assertEquals(1, game.pageIndex.value)
        val second = shown()
        game.onThumbUpClick()
        assertEquals(mapOf(second.position to 1), game.gameState.ratingMap)
        game.onThumbDownClick()
        assertEquals(mapOf(second.position to -1), game.gameState.ratingMap)

        assertNull(game.browseAction.value)
        game.onAnswerUpdated(second.correctAnswer)
        game.onNextPageClicked() // the last page ends the game
        assertNotNull(game.browseAction.value)
    }
}

/*
 * Hosts a Compose screen inside a view-binding layout and connects it to
 * BrowseControllerViewModel. onCreateView inflates the binding and stores it, and onViewCreated
 * then reads it to set the Compose content. Inside that content, the view model's state flows are
 * collected on each recomposition and copied into a QuestionsControllerComponentConfig for
 * QuestionsControllerRoute. User events from the route are passed back to view model methods. Two
 * flows trigger one-off side effects: a browse action navigates to the summary screen, and share
 * content opens a send intent through share.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.QuestionPagerV2Binding
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerComponentConfig
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerRoute
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(Fragment::class)
class BrowseControllerFragment : Hilt_BrowseControllerFragment() {
    /**
     * Lazy, so findNavController runs only when navigation is first read, inside the launched
     * effect, after the fragment is attached.
     */
    private val navigation: NavController by lazy { findNavController() }
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException, so onViewCreated depends on onCreateView having run
     * first.
     */
    private lateinit var inflated: QuestionPagerV2Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        inflated = QuestionPagerV2Binding.inflate(inflater, container, false)
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflated.compose.setContent {
            // hiltViewModel is called inside the composition, which returns the same instance on
            // each recomposition instead of creating a new one.
            val viewModel = hiltViewModel<BrowseControllerViewModel>()
            val navAction = viewModel.browseAction.collectAsState()
            // Keyed on the action, so navigate is called once, not on every recomposition.
            navAction.value?.let {
                LaunchedEffect(it) {
                    // The generated directions carry the questions as a Bundle built by toBundle,
                    // plus gameState, as the summary fragment's arguments.
                    navigation.navigate(
                        BrowseControllerFragmentDirections.actionBrowseControllerFragmentToBrowseSummaryFragment(
                            it.questions.toBundle(),
                            it.gameState
                        )
                    )
                }
            }

            val shareContent = viewModel.shareContent.collectAsState()
            // This uses the same keying as the browse action: a new ShareContent value launches
            // share once, and an equal value does not start it again while the effect stays in the
            // composition.
            shareContent.value?.let {
                LaunchedEffect(it){ share(it) }
            }
            // The current card config is read once per recomposition, and its fields supply the
            // question type, title, options, image and card colour below.
            val config = viewModel.cardViewConfig.collectAsState().value
            QuestionsControllerRoute(
                config = QuestionsControllerComponentConfig(
                    size = viewModel.questionsSize,
                    pageIndex = viewModel.pageIndex.collectAsState().value,
                    userScrollEnabled = viewModel.pagingEnabled.collectAsState().value,
                    questionType = config.type,
                    title = config.title,
                    options  = config.options,
                    image = config.image,
                    backgroundCardColor = config.backgroundCardColor,
                    progressState = 0f,
                    showNextButton = viewModel.isNextQuestionButtonVisible.collectAsState().value,
                    animateAnswer = viewModel.isQuestionAnswered.collectAsState().value,
                    0,
                ),
                onNextQuestion = {
                    viewModel.onNextPageClicked()
                },
                onThumbUpClick = {
                    viewModel.onThumbUpClick()
                },
                onThumbDownClick = {
                    viewModel.onThumbDownClick()
                },
                onPageChanged = {
                    viewModel.onPageChanged()
                },
                onShare = {
                    viewModel.onShareQuestionClicked()
                },
                onAnswerUpdated = { viewModel.onAnswerUpdated(it) },
                animationState = viewModel.successAnimation.collectAsState().value
            )
            BackHandler(enabled = false) {
                requireActivity().finish()
            }
        }

    }

    /**
     * Builds an ACTION_SEND intent with the shared text in EXTRA_TEXT and MIME type text/plain,
     * then starts it directly, so the system resolves which app receives the text.
     */
    fun share(content: BaseQuestionsControllerViewModel.ShareContent){
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            content.sharedContent
        )
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }
}

/**
 * Renders the route with fixed sample data and empty callbacks, so the preview needs no view model
 * or Hilt. The positional arguments follow the order of the named fields above: for example, 10
 * questions, page index 0 and scrolling disabled.
 */
@Preview
@Composable
fun BrowseControllerPreview() {
    QuestionsControllerRoute(
        QuestionsControllerComponentConfig(
            10,
            0,
            false,
            IBasicQuestion.QuestionType.SELECT_ONE,
            "Question",
            listOf("Option 1", "Option 2", "Option 3", "Option 4"),
            "https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png",
            R.color.colorPrimaryDark,
            0f,
            false,
            false,
            0
        ),
        {},
        {},
        {},
        {},
        {},
        {},
        BaseQuestionsControllerViewModel.SuccessAnimationState.HideSuccessAnimation
    )
}

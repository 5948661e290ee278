/*
 * Runs a trivia question pager, written in Compose, inside a view-based fragment. Inside
 * setContent, StateFlows from ChallengeControllerViewModel are collected and packed into one
 * QuestionsControllerComponentConfig for QuestionsControllerRoute. User actions are routed back to
 * the view model. A non-null navigation command opens the questions summary, and non-null share
 * content starts a plain-text send intent. The binding is created in onCreateView and used in
 * onViewCreated, so the fragment lifecycle order is needed here.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.QuestionPagerV2Binding
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerComponentConfig
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerRoute
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(Fragment::class)
class ChallengeControllerFragment : Hilt_ChallengeControllerFragment() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inflated: QuestionPagerV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // Passing false for attachToParent is needed because the fragment manager attaches the
        // returned root itself.
        inflated = QuestionPagerV2Binding.inflate(inflater, container, false)
        return inflated.root
    }

    /**
     * Lazy, so findNavController runs on first use inside the LaunchedEffect, when the fragment is
     * already attached to its nav host.
     */
    private val navigation by lazy {
        findNavController()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        inflated.compose.setContent {
            // Getting the view model inside the composition gives the same instance on every
            // recomposition.
            val viewModel = hiltViewModel<ChallengeControllerViewModel>()

            // A null value means no navigation is pending, so nothing is launched.
            val navigationCommand = viewModel.navigationAction.collectAsState().value
            if (navigationCommand != null) {
                // Keyed on the command, so the summary is opened once, not on every recomposition.
                LaunchedEffect(navigationCommand) {
                    navigation.navigate(
                        ChallengeControllerFragmentDirections.actionChallengeQuestionFragmentToChallengeQuestionsSummaryFragment(
                            navigationCommand.questions.toBundle(),
                            navigationCommand.gameState,
                        ),
                    )
                }
            }

            // Keyed on the share content, so the intent is started once for each new value and not
            // again on recomposition.
            viewModel.shareContent.collectAsState().value?.let { shareContent ->
                LaunchedEffect(shareContent) {
                    share(shareContent)
                }
            }
            // The card config is collected once and then split into the question type, title,
            // options, image and card color below.
            val cardViewConfig = viewModel.cardViewConfig.collectAsState().value
            QuestionsControllerRoute(

                QuestionsControllerComponentConfig(
                    size = viewModel.questionsSize,
                    pageIndex = viewModel.pageIndex.collectAsState().value,
                    userScrollEnabled = viewModel.pagingEnabled.collectAsState().value,
                    questionType = cardViewConfig.type,
                    title = cardViewConfig.title,
                    options = cardViewConfig.options,
                    image = cardViewConfig.image,
                    backgroundCardColor = cardViewConfig.backgroundCardColor,
                    progressState = viewModel.progressState,
                    showNextButton = viewModel.isNextQuestionButtonVisible.collectAsState().value,
                    animateAnswer = viewModel.isQuestionAnswered.collectAsState().value,
                    hearts = viewModel.heartCount.value,
                    score = viewModel.gameState.score.toInt(),
                ),
                onShare = viewModel::onShareQuestionClicked,
                onNextQuestion = viewModel::onNextPageClicked,
                onThumbUpClick = viewModel::onThumbUpClick,
                onThumbDownClick = viewModel::onThumbDownClick,
                onPageChanged = { viewModel.onPageChanged() },
                onAnswerUpdated = { viewModel.onAnswerUpdated(it) },
                animationState =
                viewModel.successAnimation.collectAsState().value,
            )
            // Back closes the whole activity instead of popping this destination.
            BackHandler {
                requireActivity().finish()
            }
        }
    }

    /**
     * Builds an implicit ACTION_SEND intent with the text in EXTRA_TEXT and starts it directly,
     * without a chooser.
     */
    fun share(shareContent: BaseQuestionsControllerViewModel.ShareContent) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            shareContent.sharedContent,
        )
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }
}

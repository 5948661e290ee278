package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.SummaryScreenBinding
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionsOverviewLayout
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.Screen
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.fragments.BaseFragment
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(BaseFragment::class)
class QuestionsSummaryFragment
    : Hilt_QuestionsSummaryFragment<QuestionSummaryViewModel>() {

    // Set in onCreateView, so it may only be read from onViewCreated onward.
    private lateinit var inflated: SummaryScreenBinding

    override val viewModel: QuestionSummaryViewModel by viewModels()

    override fun onCreateView
                (
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {

        // Passing false leaves attaching the root to the fragment manager.
        inflated = SummaryScreenBinding.inflate(
            inflater,
            container,
            false
        )
        return inflated.root
    }

    /**
     * Create a nav controller lazily the first time its needed rather than during the construction
     * of the fragment.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        inflated.compose.setContent {
            val navigation =
                viewModel.navigation.collectAsState()

            val rating =
                viewModel.rating.collectAsState()

            val completeSuccessfully =
                viewModel.completeSuccessfully.collectAsState()

            // This controller only switches between the summary and the question browser inside
            // Compose. Moves to other fragments use navController.
            val controller = rememberNavController()

            SummaryComponent(
                controller = controller,
                summary =  {
                    SummaryLayout(
                        summeryState = SummeryState(
                            rating = rating.value,
                            completeSuccessfully = completeSuccessfully.value
                        ),
                        onHomeClicked = { viewModel.onHomeScreenClicked() },
                        onNextLevelClicked = { viewModel.onNextLevelClicked() },
                        navToBrowseQuestions = { controller.navigate(Screen.QuestionsOverview.route) }
                    )
                },
                browserPage = {
                    QuestionsOverviewLayout(
                        questions = viewModel.overviewQuestions,
                        navigateBack = { controller.popBackStack() }
                    )
                }
            )


            // Reading contentIfNotHandled consumes the event, so a recomposition gets null and
            // does not repeat the navigation or review launch.
            when (val content = navigation.value.contentIfNotHandled) {
                is QuestionSummaryViewModel.Navigation.LaunchPreviewFlow -> {
                    // If the fragment is detached, activity is null and the review flow is
                    // skipped.
                    activity?.let {
                        val reviewManager =
                            ReviewManagerFactory.create(it)
                        reviewManager.launchReviewFlow(it, content.task)
                    }
                }
                is QuestionSummaryViewModel.Navigation.NavigateHome -> {
                    val intent =
                        Intent(activity, ActivityChooseGameMode::class.java)
                    // CLEAR_TOP finishes activities above an existing ActivityChooseGameMode
                    // instead of stacking another copy on the task.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }

                is QuestionSummaryViewModel.Navigation.StartOver -> {
                    // StartOver and ShowNextLevel take the same action and differ only in the
                    // questions they pass as the bundle.
                    QuestionsSummaryFragmentDirections
                        .actionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(
                            content.questions.toBundle()
                        ).run { navController.navigate(this) }

                }

                is QuestionSummaryViewModel.Navigation.ShowNextLevel ->
                    QuestionsSummaryFragmentDirections
                        .actionChallengeQuestionsSummaryFragmentToChallengeQuestionFragment(
                            content.questions.toBundle()
                        ).run { navController.navigate(this) }


                null -> Unit // do nothing, content was handled
            }
        }
        // The review request runs each time the view is created. Its completed task goes to the
        // view model, and launchReviewFlow needs the ReviewInfo such a request produces.
        ReviewManagerFactory.create(requireContext())
            .requestReviewFlow()
            .addOnCompleteListener {
                viewModel.onReviewRequestComplete(it)
            }
    }
}

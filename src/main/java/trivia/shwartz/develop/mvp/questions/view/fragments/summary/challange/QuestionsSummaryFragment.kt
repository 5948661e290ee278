/*
 * Shows the end-of-challenge summary screen. A fragment inflates a view binding whose compose view
 * hosts a small Compose navigation graph with two pages: the summary and the questions overview.
 * The fragment collects the view model's navigation, rating and success flows as state, passes
 * rating and success into SummaryLayout, and forwards button clicks back to the view model. Each
 * navigation event it reads becomes one of three actions: a Play in-app review prompt, a return to
 * the game mode activity, or a fragment navigation that carries a question set. After setting the
 * content it also requests review info and hands the finished task to the view model.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.SummaryScreenBinding
import trivia.shwartz.develop.mvp.questions.view.components.RatingStar
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionsOverviewLayout
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.ButtonWrapper
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.Screen
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.fragments.BaseFragment
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(BaseFragment::class)
class QuestionsSummaryFragment
    : Hilt_QuestionsSummaryFragment<QuestionSummaryViewModel>() {

    // Assigned in onCreateView, which the fragment framework calls before onViewCreated. Reading
    // inflated.compose before that assignment throws UninitializedPropertyAccessException.
    private lateinit var inflated: SummaryScreenBinding

    // viewModels() scopes the view model to this fragment, so it survives configuration changes
    // but not removal of the fragment.
    override val viewModel: QuestionSummaryViewModel by viewModels()

    override fun onCreateView
                (
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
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

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Everything in this block recomposes whenever one of the collected states below emits a
        // new value.
        inflated.compose.setContent {
            val navigation =
                viewModel.navigation.collectAsState()

            val rating =
                viewModel.rating.collectAsState()

            val completeSuccessfully =
                viewModel.completeSuccessfully.collectAsState()

            // rememberNavController keeps one controller across recompositions. It drives only the
            // in-Compose pages and is separate from the fragment-level navController used for the
            // StartOver and ShowNextLevel events.
            val controller = rememberNavController()

            // SummeryState is rebuilt on each recomposition from the latest rating and success
            // values, so the layout always draws current data.
            SummaryComponent(
                controller = controller,
                summaryLayout =  {
                    SummaryLayout(
                        summaryState = SummeryState(
                            progress = rating.value,
                            isSuccess = completeSuccessfully.value
                        ),
                        onHomeNavigateClick = { viewModel.onHomeScreenClicked() },
                        onNextLevelClicked = { viewModel.onNextLevelClicked() },
                        onOverviewClick = { controller.navigate(Screen.QuestionsOverview.route) }
                    )
                },
                questionsOverview = {
                    QuestionsOverviewLayout(
                        overviewQuestions = viewModel.overviewQuestions,
                        onBackClick = { controller.popBackStack() }
                    )
                }
            )


            // This when runs during composition, so any recomposition evaluates it again, for
            // example when the rating changes. Its side effects repeat unless contentIfNotHandled
            // gives null for an event that was already read.
            when (val content = navigation.value.contentIfNotHandled) {
                is QuestionSummaryViewModel.Navigation.LaunchReviewFlow -> {
                    // activity is null when the fragment is not attached; in that case the review
                    // prompt is skipped.
                    activity?.let {
                        val reviewManager =
                            ReviewManagerFactory.create(it)
                        // launchReviewFlow needs a ReviewInfo, which here is carried by the
                        // navigation event rather than requested again.
                        reviewManager.launchReviewFlow(it, content.reviewInfo)
                    }
                }
                is QuestionSummaryViewModel.Navigation.NavigateHome -> {
                    val intent =
                        Intent(activity, ActivityChooseGameMode::class.java)
                    // With CLEAR_TOP, if ActivityChooseGameMode is already in the task, the
                    // activities above it are finished instead of a second copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }

                is QuestionSummaryViewModel.Navigation.StartOver -> {
                    // StartOver and ShowNextLevel build the same navigation action. They differ
                    // only in the question list each event carries, which is bundled as the
                    // destination's argument.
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
        // requestReviewFlow is asynchronous. The listener fires on success and on failure, so the
        // view model receives the task and must check its outcome.
        ReviewManagerFactory.create(requireContext())
            .requestReviewFlow()
            .addOnCompleteListener {
                viewModel.onReviewRequestComplete(it)
            }
    }
}

/**
 * The two pages are passed in as composable lambdas, so this host needs no access to the
 * fragment's view model.
 */
@Composable
internal fun SummaryComponent(
    controller: NavHostController,
    summaryLayout: @Composable () -> Unit,
    questionsOverview: @Composable () -> Unit
) {
    // The start destination must be one of the routes registered below, or the NavHost has no
    // start screen.
    NavHost(
        navController = controller,
        startDestination = Screen.Home.route
    ) {
        // These route strings must match the ones passed to controller.navigate, such as
        // Screen.QuestionsOverview.route, or navigation to that page fails.
        composable(Screen.Home.route) { summaryLayout() }
        composable(Screen.QuestionsOverview.route) { questionsOverview() }
    }

}

/**
 * Stateless: it draws only from summaryState and reports every click through its callbacks, which
 * lets the preview below render it without a view model.
 */
@Composable
fun SummaryLayout(
    summaryState: SummeryState,
    onHomeNavigateClick: () -> Unit,
    onNextLevelClicked: () -> Unit,
    onOverviewClick: () -> Unit,
) {
    val padding = 16.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorAccent)),
        contentAlignment = Alignment.Center
    ) {
        // The upper column has weight 1f, so it takes all the height the button block does not
        // use; the buttons therefore sit at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isSuccess picks the unlock or the lock animation. The composition's value is
                // null until the raw resource loads, so nothing is drawn on the first frames, and
                // with the default iteration count the animation plays once.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(
                            resId = if (summaryState.isSuccess) R.raw.unlock_level_animation
                            else R.raw.lock_level_animation
                        )
                    ).value,
                    modifier = Modifier.size(250.dp),
                    alignment = Alignment.Center
                )
                // The rating value is passed through unchanged; the preview uses 4.5f.
                RatingStar(
                    50.dp,
                    summaryState.progress,
                    5,
                    {},
                    false
                )
            }

            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start,
            ) {
                ButtonWrapper(content = {
                    Text(
                        text = "Questions Review",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.white)
                    )
                }, onClick = onOverviewClick)
                // The same 16dp value spaces the buttons vertically here and horizontally further
                // down, matching the outer padding.
                Spacer(Modifier.height(padding))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both columns have weight 0.5f, so they split equally the row width left
                    // after the fixed spacer. For example, 300dp of available width minus the 16dp
                    // spacer leaves 142dp for each column.
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ButtonWrapper(content = {
                            Text(
                                text = "Level List",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.white)
                            )
                        }, onClick = onHomeNavigateClick)
                    }
                    Spacer(Modifier.width(padding))
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The button shows the looping next_level animation after a success and
                        // try_again otherwise. Both cases call onNextLevelClicked, and the view
                        // model decides whether to start over or advance.
                        ButtonWrapper(
                            content = {
                                LottieAnimation(
                                    composition = rememberLottieComposition(
                                        spec = LottieCompositionSpec.RawRes(
                                            resId = if (summaryState.isSuccess) R.raw.next_level else R.raw.try_again
                                        )
                                    ).value,
                                    modifier = Modifier.fillMaxSize(),
                                    isPlaying = true,
                                    restartOnPlay = true,
                                    iterations = LottieConstants.IterateForever
                                )
                            },
                            onClick = onNextLevelClicked
                        )
                    }
                }

            }
        }
    }
}

/**
 * Renders the success state with a rating of 4.5 and no-op callbacks, so every button does nothing
 * in the preview.
 */
@Preview
@Composable
fun SummaryLayoutPreview() {
    SummaryLayout(
        SummeryState(4.5f, true),
        {},
        {},
        {},
    )
}

/*
 * Shows the end-of-game summary for a shared game: the fragment inflates a view-binding layout and
 * hosts Compose content, where a local nav controller switches between the summary screen and a
 * questions overview. The view model drives the screen through two channels. Actions, observed for
 * the view's lifetime, fill the status and rank text or move to the waiting room. Navigation
 * values, read from a state flow during composition, send the user home or open the leaderboard.
 * Button taps go back to the view model, which decides what follows.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.SummaryScreenBinding
import trivia.shwartz.develop.mvp.questions.view.fragments.BaseGoogleFragment
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionsOverviewLayout
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.Screen
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode

@AndroidEntryPoint(Fragment::class)
class SharedQuestionsSummaryFragment : Hilt_SharedQuestionsSummaryFragment() {
    /**
     * Set in onCreateView, so reading it any earlier throws because it is lateinit.
     */
    private lateinit var inflated: SummaryScreenBinding
    internal val viewModel: SharedQuestionSummaryViewModel by viewModels()

    // The result against the opponent and the leaderboard rank, as the view model hands them on.
    private val status = mutableStateOf("")
    /**
     * Both values are Compose state, so setting them from the action observer recomposes the
     * summary; they stay empty until a matching action arrives.
     */
    private val rank = mutableStateOf("")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflated = SummaryScreenBinding.inflate(inflater, container, false)
        return inflated.root
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SharedQuestionSummaryViewModel.Action.ShowWonStatus ->
                    status.value = getString(R.string.won_status, action.opponent, action.point)

                is SharedQuestionSummaryViewModel.Action.ShowFailureStatus ->
                    status.value = getString(R.string.failure_status, action.opponent, action.point)

                is SharedQuestionSummaryViewModel.Action.ShowRankPosition ->
                    rank.value = getString(R.string.rank_position, action.rank)

                // Matched by equality rather than an is-check, because ShowWaitingRoom carries no
                // data.
                SharedQuestionSummaryViewModel.Action.ShowWaitingRoom ->
                    findNavController().navigate(SharedQuestionsSummaryFragmentDirections.globalToSharedNew())

                // The result image follows isSuccess.
                else -> Unit
            }
        }

        inflated.compose.setContent {

            // Remembered across recompositions: the overview click pushes the overview route, and
            // the overview's back callback pops it to return to the summary.
            val navController = rememberNavController()
            SummaryComponent(navController, {
                SharedSummaryLayout(
                    viewModel.isSuccess.collectAsState().value,
                    status.value,
                    rank.value,
                    { viewModel.onHomeButtonClicked() },
                    { viewModel.onPlayAgainClicked() },
                    { viewModel.onLeaderboardClicked() },
                    onOverviewClick = { navController.navigate(Screen.QuestionsOverview.route) })
            }, {
                QuestionsOverviewLayout(viewModel.overviewQuestions) { navController.popBackStack() }
            })

            // This runs on every recomposition, so the start and leaderboard calls below depend on
            // getContentIfNotHandled; a null value falls to the empty branch and does nothing.
            when (val navigation = viewModel.navigation.collectAsState().value?.getContentIfNotHandled()) {
                SharedQuestionSummaryViewModel.Navigation.NavigateHome -> {
                    val activity = requireActivity()
                    val intent = Intent(activity, ActivityChooseGameMode::class.java)
                    // With CLEAR_TOP, if ActivityChooseGameMode is already in the task, the
                    // activities above it are closed instead of another copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                }

                is SharedQuestionSummaryViewModel.Navigation.ShowLeaderboard -> {
                    // Opened with the leaderboard request code, so the result comes back to this
                    // fragment under that code.
                    startActivityForResult(
                        navigation.intent,
                        BaseGoogleFragment.RC_LEADERBOARD_UI
                    )
                }

                null -> {}
            }

            // Passing false leaves the handler disabled, so system back is not intercepted here
            // and this block does not run.
            BackHandler(false) {
                viewModel.onBackPressed()
            }
        }
    }
}

package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.BrowseSummaryPageBinding
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionsOverviewLayout
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode

@AndroidEntryPoint(Fragment::class)
class BrowseSummaryFragment : Hilt_BrowseSummaryFragment() {

    private val viewModel : BrowseSummaryViewModel by viewModels()
    private lateinit var inflated: BrowseSummaryPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // False because the fragment attaches the root to container itself.
        inflated = BrowseSummaryPageBinding.inflate(inflater,container,false)
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().run {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            // Only a completed request is handed to the view model; the review flow is launched
            // later from the navigation state.
            request.addOnCompleteListener {
                viewModel.onReviewRequestComplete(request)
            }
        }

        inflated.compose.setContent {
            val state = viewModel.navigation.collectAsState()
            val starCount = viewModel.starCountLiveData.collectAsState()
            // Remembered so the same controller survives recomposition; summary and overview both
            // navigate through it.
            val navController = rememberNavController()

            SummaryComponent(navController = navController, summary = {
                BrowsSummaryLayout(
                    totalStars = starCount.value.star,
                    onReplayClick = viewModel::onHomeScreenClicked,
                    onQuestionsClick = { navController.navigate(Screen.QuestionsOverview.route) }
                )
            }, overview = {
                QuestionsOverviewLayout(list = viewModel.overviewQuestions, onBackClick = {
                    navController.popBackStack()
                })
            })

            // This block runs on every recomposition, so the event is consumed once and navigation
            // is not repeated; null or any other value falls to the empty else branch.
            state.value.getContentIfNotHandled().let { navigation ->
                when (navigation) {
                    is BrowseSummaryViewModel.Navigation.LaunchPreviewFlow -> with(
                        ReviewManagerFactory.create(requireActivity())
                    ) {
                        launchReviewFlow(requireActivity(), navigation.task)
                    }

                    BrowseSummaryViewModel.Navigation.NavigateHome -> {
                        val intent = Intent(activity, ActivityChooseGameMode::class.java)
                        // CLEAR_TOP finishes any activities above an existing
                        // ActivityChooseGameMode instead of stacking another copy.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }

                    else -> {
                    }
                }
            }
        }
    }

}

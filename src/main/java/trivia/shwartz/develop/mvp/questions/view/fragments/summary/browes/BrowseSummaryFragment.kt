/*
 * Shows the browse-mode summary screen inside a fragment that hosts Compose in a view-binding
 * layout. When the view is created, it asks Play Core for an in-app review flow and hands the
 * finished request to the view model. It then sets Compose content that collects the view model's
 * navigation and star-count flows. A NavHost switches between the rating summary and the questions
 * overview, and navigation values from the view model either launch the review flow or restart the
 * game-mode chooser activity. onCreateView must run before onViewCreated, because the binding is
 * lateinit.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.BrowseSummaryPageBinding
import trivia.shwartz.develop.mvp.questions.view.components.RatingStar
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionsOverviewLayout
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode

@AndroidEntryPoint(Fragment::class)
class BrowseSummaryFragment : Hilt_BrowseSummaryFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and feeds both the review callback and the Compose content.
     */
    private val viewModel : BrowseSummaryViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflated: BrowseSummaryPageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflated = BrowseSummaryPageBinding.inflate(inflater,container,false)
        return inflated.root
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A review request is started every time the view is created. The listener runs on
        // completion whether the task succeeded or failed, and passes the task itself so the view
        // model can decide what to do with it.
        requireContext().run {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener {
                viewModel.onReviewRequestComplete(request)
            }
        }

        inflated.compose.setContent {
            val state = viewModel.navigation.collectAsState()
            val starCount = viewModel.starCount.collectAsState()
            // The remembered controller keeps the Home/QuestionsOverview back stack across
            // recompositions.
            val navController = rememberNavController()

            // The overview button pushes QuestionsOverview on this local controller, and its back
            // action pops back to Home, so neither touches the fragment back stack.
            SummaryComponent(controller = navController, summaryLayout = {
                BrowseSummaryLayout(
                    rating = starCount.value.star,
                    onHomeNavigateClick = viewModel::onHomeScreenClicked,
                    onOverviewClick = { navController.navigate(Screen.QuestionsOverview.route) }
                )
            }, questionsOverview = {
                QuestionsOverviewLayout(overviewQuestions = viewModel.overviewQuestions, onBackClick = {
                    navController.popBackStack()
                })
            })

            // Read on every recomposition after the navigation flow changes. The value can be
            // null, which, along with any variant not named here, falls into the empty else
            // branch.
            state.value.getContentIfNotHandled().let { navigation ->
                when (navigation) {
                    is BrowseSummaryViewModel.Navigation.LaunchReviewFlow -> with(
                        ReviewManagerFactory.create(requireActivity())
                    ) {
                        launchReviewFlow(requireActivity(), navigation.reviewInfo)
                    }

                    BrowseSummaryViewModel.Navigation.NavigateHome -> {
                        val intent = Intent(activity, ActivityChooseGameMode::class.java)
                        // CLEAR_TOP makes the system finish any activities above an existing
                        // chooser instance in the task, instead of stacking a new copy on top of
                        // the summary.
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

@Composable
private fun SummaryComponent(
    controller: NavHostController,
    summaryLayout: @Composable () -> Unit,
    questionsOverview: @Composable () -> Unit,
) {
    // Home is the start destination, so the summary layout is shown first and QuestionsOverview
    // appears only after an explicit navigate.
    NavHost(navController = controller, startDestination = Screen.Home.route){
        composable(Screen.Home.route) {
            summaryLayout()
        }
        composable(Screen.QuestionsOverview.route){
            questionsOverview()
        }
    }
}

@Composable
fun BrowseSummaryLayout(
    rating: Float,
    onHomeNavigateClick: () -> Unit,
    onOverviewClick: () -> Unit,
) {
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(color = colorResource(id =R.color.colorAccent)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier =Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally){
            // weight(1f) gives the star row all the height left over by the buttons, which keeps
            // the buttons pinned to the bottom of the padded column.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
                // Displays the rating from the view model's star count out of five. The click
                // callback is a no-op, so taps do not change the shown value.
                RatingStar(
                    starSize = 50.dp,
                    rating = rating,
                    maxRating = 5,
                    onStarClick = {},
                    isIndicator = false
                )
            }
            Column(verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start) {
            ButtonWrapper(
                content = {
                    Text(
                        text = stringResource(id = R.string.overview_button),
                        color = colorResource(
                            id = R.color.colorAccent
                        )
                    )
                },
                onClick = { onOverviewClick() }
            )
            // Keeps a 16dp gap between the two buttons.
            Spacer(modifier = Modifier.height(16.dp))
            ButtonWrapper(
                content = {
                    Text(
                        text = stringResource(id = R.string.home_screen_button),
                        color = colorResource(id = R.color.colorAccent)
                    )
                },
                onClick =
                { onHomeNavigateClick() }
            )
        }
        }


    }
}

@Composable
fun ButtonWrapper(content: @Composable () -> Unit, onClick: () -> Unit = {}) {
    // Modifier order matters here: clip comes before background so the primary colour gets rounded
    // corners, and clickable comes after padding so the touch area is the 10dp-inset content
    // region rather than the full 70dp-high row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(shape = RoundedCornerShape(CornerSize(16.dp)))
            .background(color = colorResource(id = R.color.colorPrimary))
            .padding(10.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Preview
@Composable
fun BrowseSummaryPreview() {
    // Previews the layout with 4.5 of 5 stars and no-op callbacks, so it needs no view model.
    BrowseSummaryLayout(4.5f, {}, {})
}

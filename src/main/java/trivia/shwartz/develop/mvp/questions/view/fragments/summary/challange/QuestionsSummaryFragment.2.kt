package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.components.RatingStar
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.ButtonWrapper
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.Screen

/**
 * The caller supplies both screens and the controller. This only maps each route to its content.
 */
@Composable
internal fun SummaryComponent(
    controller: NavHostController,
    browsSummaryLayout: @Composable () -> Unit,
    questionsOverview: @Composable () -> Unit
) {
    // The start destination is a literal, but the graph below only registers Screen.Home.route and
    // Screen.QuestionsOverview.route. It must equal one of them, in practice Screen.Home.route, or
    // the NavHost has no start screen.
    NavHost(
        navController = controller,
        startDestination = "home"
    ) {
        composable(Screen.Home.route) { browsSummaryLayout() }
        composable(Screen.QuestionsOverview.route) { questionsOverview() }
    }

}

@Composable
fun SummaryLayout(
    summeryState: SummeryState,
    onHomeNavigateClick: () -> Unit,
    onNextLevelClicked: () -> Unit,
    onOverviewClick: () -> Unit,
) {
    // One value serves as the outer padding and both spacers, so the gaps stay consistent.
    val padding = 16.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorAccent)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The weight of 1f gives this block all height the buttons leave over, so the buttons
            // stay pinned to the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // rememberLottieComposition loads asynchronously and .value stays null until it is
                // ready, so nothing is drawn at first. The resource follows isSuccess, and with no
                // iterations given the animation plays once.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(
                            id = if (summeryState.isSuccess) R.raw.unlock_level_animation
                            else R.raw.lock_level_animation
                        )
                    ).value,
                    modifier = Modifier.size(250.dp),
                    alignment = Alignment.Center
                )
                RatingStar(
                    50.dp,
                    summeryState.progress,
                    5,
                    {},
                    false
                )
            }

            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start,
            ) {
                ButtonWrapper(composable = {
                    Text(
                        text = "Questions Review",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.white)
                    )
                }, action = onOverviewClick)
                Spacer(Modifier.height(padding))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The two columns weigh 0.5f each, so they split the row width equally after
                    // the spacer between them.
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ButtonWrapper(composable = {
                            Text(
                                text = "Level List",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.white)
                            )
                        }, action = onHomeNavigateClick)
                    }
                    Spacer(Modifier.width(padding))
                    Column(
                        modifier = Modifier.weight(0.5f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both outcomes call onNextLevelClicked. Only the animation differs,
                        // next_level on success and try_again otherwise, so the caller decides
                        // what the click does. It loops forever, unlike the header animation.
                        ButtonWrapper(
                            composable = {
                                LottieAnimation(
                                    composition = rememberLottieComposition(
                                        spec = LottieCompositionSpec.RawRes(
                                            id = if (summeryState.isSuccess) R.raw.next_level else R.raw.try_again
                                        )
                                    ).value,
                                    modifier = Modifier.fillMaxSize(),
                                    isPlaying = true,
                                    restartOnPlay = true,
                                    iterations = LottieConstants.IterateForever
                                )
                            },
                            action = onNextLevelClicked
                        )
                    }
                }

            }
        }
    }
}

/**
 * A success state shows the unlock and next_level animations, with 4.5f as progress.
 */
@Preview
@Composable
fun PreviewYourScreen() {
    SummaryLayout(
        SummeryState(4.5f, true),
        {},
        {},
        {},
    )
}

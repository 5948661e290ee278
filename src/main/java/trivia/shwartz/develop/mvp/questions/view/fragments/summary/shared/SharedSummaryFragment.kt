/*
 * Builds the end-of-game summary screen in Jetpack Compose, plus a navigation host that switches
 * between it and a questions overview. SummaryComponent starts on Screen.Home and shows the
 * caller's summary layout there, and shows the caller's overview on Screen.QuestionsOverview. The
 * caller owns the NavHostController and must do the navigating. SharedSummaryLayout shows a
 * success or failure image with status and rank text, then an overview button and a row of three
 * looping Lottie buttons. Each button's click handler only invokes a callback passed in, so the
 * layout keeps no state of its own.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.ButtonWrapper
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.Screen

@Composable
fun SummaryComponent(
    controller: NavHostController,
    summaryLayout: @Composable () -> Unit,
    questionsOverview: @Composable () -> Unit
) {
    // Because startDestination is Screen.Home.route, the summary layout appears first. The
    // overview is only composed after the controller navigates to Screen.QuestionsOverview.route.
    NavHost(
        navController = controller,
        startDestination = Screen.Home.route
    ) {
        composable(Screen.Home.route) {
            summaryLayout()
        }
        composable(Screen.QuestionsOverview.route) {
            questionsOverview()
        }

    }
}

@Composable
fun SharedSummaryLayout(
    isSuccess: Boolean,
    status: String,
    rank: String,
    onHomeNavigateClick: () -> Unit,
    onPlayQuestionClicked: () -> Unit,
    showLeaderboard: () -> Unit,
    onOverviewClick: () -> Unit,
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorAccent)),
        contentAlignment = Alignment.Center
    ) {
        // SpaceBetween puts the emotion section at the top and the buttons at the bottom. The top
        // section has weight 1f, so it takes all leftover height and the buttons sit against the
        // bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top Section with Emotion (Success or Failure)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // isSuccess alone picks the drawable. The null contentDescription makes
                // accessibility services skip the image, so the status text must carry the
                // meaning.
                Image(
                    painter = painterResource(id = if (isSuccess) R.drawable.ic_success else R.drawable.ic_failure),
                    contentDescription = null
                )
                Text(status)
                Text(rank)
            }

            // Overview button above a row with 3 animated buttons
            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // This handler only forwards the tap; the caller's onOverviewClick decides where
                // to go.
                ButtonWrapper(
                    content = ComposableSingletonsSharedSummaryFragmentKt.questionOverviewTitle,
                    onClick = { onOverviewClick.invoke() })

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each animated button takes weight 0.5f in this Row. Three equal weights
                    // split the width left after the two 16dp spacers into thirds (0.5 / 1.5).
                    ButtonWrapperWithAnimation(
                        onHomeNavigateClick,
                        R.raw.home
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    ButtonWrapperWithAnimation(showLeaderboard, R.raw.leaderboard)
                    Spacer(modifier = Modifier.width(16.dp))
                    ButtonWrapperWithAnimation(onPlayQuestionClicked, R.raw.next_level)
                }
            }
        }
    }
}

/**
 * The RowScope receiver is what allows Modifier.weight here. The function can therefore only be
 * called inside a Row.
 */
@Composable
private fun RowScope.ButtonWrapperWithAnimation(onClick: () -> Unit, animationRes: Int) {
    Column(
        modifier = Modifier.weight(0.5f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The composition result's value may be null until the raw resource is parsed, and nothing
        // is drawn until then. IterateForever with isPlaying true loops the animation for as long
        // as the button is on screen.
        ButtonWrapper(content = {
            LottieAnimation(
                composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(
                        animationRes
                    )
                ).value,
                modifier = Modifier.fillMaxSize(),
                isPlaying = true,
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever
            )
        }, onClick = {
            onClick.invoke()
        })
    }

}

@Preview(showBackground = true)
@Composable
fun SharedSummaryLayoutPreview() {
    // Preview with sample text and no-op callbacks, so tapping any button does nothing.
    SharedSummaryLayout(
        isSuccess = true, // Change to false to preview the failure state
        status = "You beat Rivka by 5 points",
        rank = "Your leaderboard rank: 3",
        onHomeNavigateClick = {},
        onPlayQuestionClicked = {},
        showLeaderboard = {},
        onOverviewClick = {}
    )
}

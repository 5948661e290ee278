/*
 * Builds the trivia question screen in Jetpack Compose from one
 * QuestionsControllerComponentConfig, plus a full-size Lottie celebration layer. Config values
 * flow down into a status bar, a question pager and an optional row of control buttons. User
 * actions flow back out only through the callback lambdas. A LaunchedEffect keyed on the page
 * index reports page changes, and the success-animation state decides whether the celebration
 * plays. The three previews render each piece with fixed sample values and no-op callbacks.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BaseQuestionsControllerViewModel
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Public entry point that emits the screen first and the celebration animation second, both
 * filling the same parent.
 */
@Composable
fun QuestionsControllerRoute(
    config: QuestionsControllerComponentConfig,
    onShare: () -> Unit,
    onNextQuestion: () -> Unit,
    onThumbUpClick: () -> Unit,
    onThumbDownClick: () -> Unit,
    onPageChanged: () -> Unit,
    onAnswerUpdated: (userAnswer: String) -> Unit,
    animationState: BaseQuestionsControllerViewModel.SuccessAnimationState
) {
    // Arguments are positional and follow QuestionsControllerComponent's parameter order, not this
    // function's order, so swapping two lambdas here would silently wire the wrong action.
    QuestionsControllerComponent(
        config,
        onAnswerUpdated,
        onPageChanged,
        onShare,
        onNextQuestion,
        onThumbUpClick,
        onThumbDownClick
    )
    // The composition is parsed asynchronously from the raw resource and stays null until loaded,
    // so nothing is drawn until then.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.celebaration))
    // Only the ShowSuccessAnimation state counts as playing; every other state leaves the
    // animation idle.
    val startAnimation = animationState is BaseQuestionsControllerViewModel.SuccessAnimationState.ShowSuccessAnimation
    // The second positional argument is isPlaying, so playback starts each time startAnimation
    // turns true and runs its default single iteration.
    val celebrationProgress by animateLottieCompositionAsState(
        composition = composition,
        startAnimation
    )

    LottieAnimation(
        composition = composition,
        progress = {
            if (startAnimation) {
                celebrationProgress
            } else {
                // Pins idle progress at the first frame instead of leaving it on the last frame
                // reached by an earlier celebration.
                0f
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}


/**
 * Lays out the screen as a weighted column and fires onPageChanged on the first composition and on
 * each new pageIndex.
 */
@Composable
private fun QuestionsControllerComponent(
    config: QuestionsControllerComponentConfig,
    onAnswerUpdated: (userAnswer: String) -> Unit,
    onPageChanged: () -> Unit,
    onShare: () -> Unit,
    onNextQuestion: () -> Unit,
    onThumbUpClick: () -> Unit,
    onThumbDownClick: () -> Unit
) {
    // Runs onPageChanged once whenever the page index changes.
    LaunchedEffect(config.pageIndex) { onPageChanged() }

    // Built once here and passed into each pager page; progressState is a 0..1 fraction, so 0.5F
    // fills half the 8dp bar.
    val progressComposable: @Composable () -> Unit = {
        LinearProgressIndicator(
            progress = config.progressState,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            color = colorResource(id = R.color.colorPrimaryDark),
            backgroundColor = colorResource(id = R.color.colorPrimaryMedium)
        )
    }

    // The Scaffold's content padding is applied only to the pager row, not to the status bar or
    // the buttons.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weights 0.06, 0.84 and 0.1 split the column height. When the buttons are hidden, the
            // remaining 0.9 is re-split, giving the status bar about 6.7% and the pager about
            // 93.3%.
            StatusBar(
                modifier = Modifier
                    .weight(0.06F),
                questionsCount = config.size,
                heartCount = config.hearts,
                questionIndex = config.pageIndex,
                score = config.score
            )
            Row(
                modifier = Modifier
                    .weight(0.84F)
                    .padding(paddingValues),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Receives the question count, the swipe flag and the current index. Each page's
                // content comes from questionPagerContent along with the shared progress bar and
                // the answer and next callbacks.
                QuestionAdapter(
                    config.size,
                    config.userScrollEnabled,
                    config.pageIndex
                ) {
                    questionPagerContent(config, progressComposable, onAnswerUpdated, onNextQuestion)
                }
            }
            // When false, no button row is composed, so none of the share, rating or next
            // callbacks can fire.
            if (config.showControllerButtons) {
                Row(
                    modifier = Modifier
                        .weight(0.1F)
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ControllerButtons(
                        config.showNextButton,
                        onShare,
                        onNextQuestion,
                        onThumbUpClick,
                        onThumbDownClick
                    )
                }
            }
        }
    }
}

@Composable
fun StatusBar(
    modifier: Modifier,
    questionsCount: Int,
    heartCount: Int,
    questionIndex: Int,
    score: Int?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null score omits the text entirely, and SpaceBetween then spreads only the hearts and
        // the counter.
        score?.let {
            Text(
                text = "Score:$it",
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Draws one heart per count, labelled from "Heart 0". A count of zero or less draws
            // none.
            repeat(heartCount) { index ->
                Image(
                    painter = painterResource(id = R.drawable.ic_green_heart),
                    contentDescription = "Heart $index"
                )
            }
        }
        // questionIndex is zero-based, so index 0 of 4 questions shows "1/4".
        Text(text = "${questionIndex + 1}/$questionsCount", fontSize = 20.sp)
    }
}

@Composable
fun ControllerButtons(
    showNextButton: Boolean,
    onShare: () -> Unit,
    onNextQuestion: () -> Unit,
    onThumbUpClick: () -> Unit,
    onThumbDownClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column is composed even when the next button is hidden. It keeps its slot in
        // SpaceBetween, so the rating icons stay centred and the share icon stays at the end.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (showNextButton) {
                Image(
                    painter = painterResource(id = R.drawable.ic_next_question),
                    contentDescription = "Next Question",
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable(onClick = onNextQuestion)
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.ThumbUp,
                contentDescription = "Thumb Up",
                tint = colorResource(id = R.color.colorPrimaryDark),
                modifier = Modifier.clickable(onClick = onThumbUpClick)
            )
            // Reuses the thumb-up vector turned 180 degrees. Because padding precedes clickable,
            // the 16dp gap is not part of the tap target.
            Icon(
                imageVector = Icons.Default.ThumbUp,
                contentDescription = "Thumb Down",
                tint = colorResource(id = R.color.colorPrimaryDark),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .rotate(180f)
                    .clickable(onClick = onThumbDownClick)
            )
        }

        Column(horizontalAlignment = Alignment.End) {
            Image(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "Share",
                modifier = Modifier.clickable(onClick = onShare)
            )
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    name = "Status Bar",
    widthDp = 300,
    heightDp = 100
)
/**
 * Sample of 10 questions, 1 heart, index 1 and score 100, which renders "Score:100" and "2/10".
 */
fun StatusBarPreview() {
    StatusBar(Modifier, 10, 1, 1, 100)
}

@Composable
@Preview(
    showBackground = true,
    name = "Controller Buttons",
    showSystemUi = true,
    widthDp = 300,
    heightDp = 100
)
/**
 * Shows all four buttons, including next, with callbacks that do nothing.
 */
fun ControllerButtonsPreview() {
    ControllerButtons(
        true,
        {},
        {},
        {},
        {})
}

@Composable
@Preview(showBackground = true)
fun QuestionsControllerComponentPreview() {
    // Renders the private screen directly without the celebration layer. A null score and zero
    // hearts leave only the "1/4" counter in the status bar, and the progress bar shows half full.
    QuestionsControllerComponent(
        config = QuestionsControllerComponentConfig(
            size = 4,
            pageIndex = 0,
            userScrollEnabled = false,
            showControllerButtons = true,
            questionType = IBasicQuestion.QuestionType.SELECT_ONE,
            title = "Title",
            options = listOf("Answer 1", "Answer 2", "Answer 3", "Answer 4"),
            image = null,
            score = null,
            backgroundCardColor = R.color.colorPrimaryDark,
            progressState = 0.5F,
            showNextButton = true,
            animateAnswer = false,
            hearts = 0
        ),
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

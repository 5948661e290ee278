/*
 * Runs a shared-game question flow. The fragment inflates a view binding and fills its compose
 * view with content driven by SharedGameControllerViewModel's state flows. Each flow is collected
 * as state and packed into a QuestionsControllerComponentConfig for QuestionsControllerRoute, and
 * user events go back to the view model through method references. When the navigation flow holds
 * a non-null value, the fragment opens the questions summary. PlayersScore shows the opponent's
 * score in a bar that flashes green or red and then fades back to gray, and a preview renders both
 * with fixed data.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.QuestionPagerV2Binding
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerComponentConfig
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerRoute
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(Fragment::class)
class SharedGameControllerFragment : Hilt_SharedGameControllerFragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inflated: QuestionPagerV2Binding

    /**
     * Resolved on first use, when the fragment's view already exists.
     */
    private val navigation by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here as well would add the view twice.
        inflated = QuestionPagerV2Binding.inflate(inflater, container, false)
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflated.compose.setContent {
            // Resolved from the composition's view model store owner, so every recomposition gets
            // the same instance instead of creating a new one.
            val viewModel = hiltViewModel<SharedGameControllerViewModel>()

            // Keyed on the page, so the summary is opened once even though the timer keeps
            // recomposing this content until the view goes.
            viewModel.navigation.collectAsState().value?.let { showSummary ->
                LaunchedEffect(showSummary) {
                    // The action carries the game state and the question list, converted to a
                    // Bundle by toBundle, as its arguments.
                    navigation.navigate(
                        SharedGameControllerFragmentDirections.sharedGameControllerToSharedQuestionsSummary(
                            showSummary.gameState,
                            showSummary.questions.toBundle()
                        )
                    )
                }
            }
            // Read once per recomposition, so the type, title, options, image and card color below
            // all come from the same snapshot.
            val cardViewConfig = viewModel.cardViewConfig.collectAsState().value
            Column {
                // The score bar appears only while shareGameAction is non-null. Until then the
                // column starts directly with the pager.
                viewModel.shareGameAction.collectAsState().value?.let {
                    PlayersScore(score = it.scoreChanged, positive = it.isPositive)
                }
                // No hearts and no controller buttons: each answer or timeout moves to the next
                // question by itself.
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
                        hearts = 0,
                        score = viewModel.scorePoints.collectAsState().value.points,
                        showControllerButtons = false
                    ),
                    onShare = viewModel::onShareQuestionClicked,
                    onNextQuestion = viewModel::onNextPageClicked,
                    onThumbUpClick = viewModel::onThumbUpClick,
                    onThumbDownClick = viewModel::onThumbDownClick,
                    onPageChanged = { viewModel.onPageChanged() },
                    onAnswerUpdated = { viewModel.onAnswerUpdated(it) },
                    animationState = viewModel.successAnimation.collectAsState().value
                )
            }
            // Back closes the whole activity rather than returning to the lobby.
            BackHandler {
                // finish() ends the whole activity instead of popping this fragment off the back
                // stack.
                requireActivity().finish()
            }
        }
    }
}

@Composable
fun PlayersScore(score: String, positive: Boolean) {
    val grayColor = Color.Gray
    val targetColor = if (positive) Color.Green else Color.Red
    // remember keeps the color across recompositions. It starts gray, so the bar is neutral until
    // the effect runs.
    var currentColor by remember { mutableStateOf(grayColor) }

    // Keyed only on the sign, so the effect restarts only when positive flips. For example, if
    // positive is true, the bar turns green, and 1000 ms later it returns to gray. A second
    // positive change in a row keeps the key at true, so the bar stays gray. It still flashes once
    // on first composition.
    LaunchedEffect(key1 = positive) {
        currentColor = targetColor
        delay(1000)
        currentColor = grayColor
    }

    // Tweens between the flash color and gray instead of snapping, so both the change to the flash
    // color and the return to gray are animated.
    val animatedColor by animateColorAsState(targetValue = currentColor, label = "")

    Box(
        modifier = Modifier
            .background(color = animatedColor)
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.Center
    ) {
        // The score string is passed as the format argument of the opponent_points resource.
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = R.string.opponent_points, score),
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
@Preview(showBackground = true)
@Composable
fun SharedControllerPreview() {
    // The arguments are positional, so they must follow the config constructor's parameter order.
    // If that order changes, values of matching types would shift without a compile error.
    val config = QuestionsControllerComponentConfig(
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
        0,
        11,
        false
    )
    Column {
        Row {
            PlayersScore(score = "dfssdf 45", positive = false)
        }
        Row {
            // Six no-op callbacks and a hidden success animation let the route render without a
            // view model.
            QuestionsControllerRoute(
                config,
                {},
                {},
                {},
                {},
                {},
                {},
                BaseQuestionsControllerViewModel.SuccessAnimationState.HideSuccessAnimation
            )
        }
    }
}

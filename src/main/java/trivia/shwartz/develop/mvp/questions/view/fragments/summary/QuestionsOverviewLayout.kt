/*
 * Shows a scrolling review of questions, each paired with the answer string the player picked, and
 * colors the answers to mark right and wrong. QuestionsOverviewLayout lays the list out right to
 * left and passes each pair to overviewItems. overviewItems sends arrange questions to
 * ArrangeOverviewItem and every other question to QuestionOverviewItem. Each card shows the
 * problem text and an inner list whose rows come from arrangeAnswerItem or answerItem. Colors come
 * from plain string equality between the selected answer and correctAnswer.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import trivia.shwartz.develop.R
import trivia.shwartz.develop.persistent.model.ArrangeQuestion
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.Question

/**
 * Nothing here keeps state: the screen draws whatever list the caller passes, and an empty list
 * shows only the background.
 */
@ExperimentalMaterialApi
@Composable
fun QuestionsOverviewLayout(
    overviewQuestions: List<Pair<String, IBasicQuestion>>, onBackClick: () -> Unit
) {

    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorBackground))
            .fillMaxWidth()
    ) {
        // Everything inside, including the cards and their inner lists, is laid out right to left,
        // so Start is the right edge and Row children run from right to left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

            LazyColumn {
                overviewItems(overviewQuestions)
            }
        }
    }
    // While this composable is in the composition, BackHandler takes the system back press and the
    // default back behavior does not run, so onBackClick must do any navigation itself.
    BackHandler(onBack = { onBackClick() })
}

/**
 * One row per answered question: arrange questions show the given and the right order, the others
 * their answers.
 */
fun LazyListScope.overviewItems(overviewQuestions: List<Pair<String, IBasicQuestion>>) {
    // Items are identified only by position; the pair at each index holds the selected answer
    // first and the question second.
    items(overviewQuestions.size) { index ->
        val (selectedAnswer, question) = overviewQuestions[index]
        // The ArrangeQuestion check comes first and smart-casts the question; any other
        // IBasicQuestion gets the generic card.
        if (question is ArrangeQuestion) {
            ArrangeOverviewItem(selectedAnswer, question)
        } else {
            QuestionOverviewItem(selectedAnswer, question)
        }
    }
}

/**
 * Row 0 is the order the player gave (green when right, red otherwise), row 1 the right order.
 */
@Composable
fun arrangeAnswerItem(index: Int, selectedAnswer: String, correctAnswer: String) {
    // Any index other than 0 shows the correct order, so only 0 and 1 matter; ArrangeOverviewItem
    // asks for exactly these two.
    val answer = if (index == 0) selectedAnswer else correctAnswer
    // Row 1 is always green. For example, selected "BAC" with correct "ABC" gives a red row 0 and
    // a green row 1, while "ABC" for both gives two green rows.
    val color = colorResource(
        if (index == 0 && selectedAnswer != correctAnswer) android.R.color.holo_red_light
        else android.R.color.holo_green_light
    )
    Text(text = answer, style = TextStyle(color = color, fontSize = 16.sp))
}

/**
 * The answer of this row: green if it is the right one, red if the player chose it and it is wrong.
 */
@Composable
fun answerItem(index: Int, answers: List<String>, correctAnswer: String, selectedAnswer: String) {
    // index must lie within answers; QuestionOverviewItem only passes indices below answers.size.
    val answer = answers[index]
    // correctAnswer is matched before selectedAnswer, so when the player picked the right answer
    // that row is green and no row is red. With answers ["Correct", "Wrong"], correct "Correct"
    // and selected "Wrong", the rows are green, then red.
    val color = when (answer) {
        correctAnswer -> colorResource(id = android.R.color.holo_green_light)
        selectedAnswer -> colorResource(id = android.R.color.holo_red_light)
        else -> colorResource(id = R.color.colorPrimaryDark)
    }
    Text(text = "• $answer", style = TextStyle(color = color, fontSize = 16.sp))
}

@Composable
fun ArrangeOverviewItem(selectedAnswer: String, question: ArrangeQuestion) {
    val problem = question.problem
    val correctAnswer = question.correctAnswer
    val colorPrimary = colorResource(id = R.color.colorPrimaryDark)

    // The 150dp height cap gives the nested LazyColumn a finite height inside the outer list, and
    // content taller than the cap scrolls within the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(0.dp, 150.dp)
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column {

            Text(
                text = problem,
                Modifier.wrapContentSize(),
                style = TextStyle(color = colorPrimary, fontSize = 20.sp),
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                LazyColumn {
                    // The count is fixed at two: the player's order, then the correct order.
                    items(2) {
                        arrangeAnswerItem(it, selectedAnswer, correctAnswer)
                    }
                }
            }
        }
    }
}

@Composable
fun QuestionOverviewItem(selectedAnswer: String, question: IBasicQuestion) {
    val problem = question.problem
    // Answers appear in shuffledAnswers order as given.
    val answers = question.shuffledAnswers
    val correctAnswer = question.correctAnswer
    val colorPrimary = colorResource(id = R.color.colorPrimaryDark)
    val colorBackground = colorResource(id = R.color.colorBackground)


    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(0.dp, 150.dp)
            .background(colorBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the backgrounded Box, so the card's margin is filled with
        // colorBackground too.
        Column(modifier = Modifier.padding(10.dp)) {
            // TextAlign.Right is absolute, so the problem stays right-aligned whatever the layout
            // direction.
            Text(
                text = problem,
                Modifier.wrapContentSize(),
                style = TextStyle(color = colorPrimary, fontSize = 20.sp),
                textAlign = TextAlign.Right
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                LazyColumn {
                    // There is one row per answer, and each row looks up its own text by index.
                    items(answers.size) {
                        answerItem(it, answers, correctAnswer, selectedAnswer)
                    }
                }
            }
        }
        // As the second child of the Box, the 1dp line is placed by the Box's TopStart alignment.
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(R.color.colorPrimaryDark))
        )
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
fun QuestionsOverviewPreview() {
    // The fixed 800dp height gives the preview a bounded area.
    Column(Modifier.height(800.dp)) {
        // Two pairs with the picks "Correct" and "Wrong" over the same two answers show the
        // coloring for different choices; the back action does nothing.
        QuestionsOverviewLayout(
            listOf(
                Pair(
                    "Correct",
                    Question(
                        "",
                        "",
                        "problem",
                        arrayOf("Correct", "Wrong"),
                        0L,
                        0L,
                        0
                    )
                ),
                Pair(
                    "Wrong",
                    Question(
                        "0",
                        "",
                        "problem",
                        arrayOf("Correct", "Wrong"),
                        0L,
                        0L,
                        0
                    )
                )
            ),
            {})
    }
}

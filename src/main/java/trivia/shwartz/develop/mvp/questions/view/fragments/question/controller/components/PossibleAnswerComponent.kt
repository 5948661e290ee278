/*
 * Shows a list of answer strings as a vertical stack of equal-height, clickable rounded cards and
 * passes the tapped answer's text back to the caller. PossibleAnswers places one AnswerCard per
 * string, and each card forwards its click through a closure that holds that string. Two previews
 * render a single card and a stack of four.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.compose.TextUtils

@Composable
fun PossibleAnswers(
    answers: List<String>,
    onItemClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        // A Spacer is added only before cards after the first, so n answers get n-1 gaps. Every
        // card has the same weight, so the cards share the remaining height evenly whatever the
        // count.
        answers.forEachIndexed { i, answer ->
            if (i != 0) Spacer(Modifier.padding(8.dp))
            // The callback receives the answer text rather than its index, so two identical
            // strings look the same to the caller.
            AnswerCard(
                answer = answer,
                onClick = { onItemClick(answer) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
            )
        }
    }
}

@Composable
fun AnswerCard(answer: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val cornerRadius = dimensionResource(id = R.dimen.question_corner_radius)
    // The background is applied before the 2dp padding, so the colored ring shows around the inner
    // Surface as a border. The clip keeps that color inside the rounded corners.
    Card(
        shape = RoundedCornerShape(cornerRadius),
        elevation = 2.dp,
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(color = colorResource(id = R.color.colorPrimaryMedium))
            .padding(2.dp)
            .fillMaxSize()
    ) {
        // The Surface sits inside the padding, so taps on the 2dp border ring do not fire onClick.
        Surface(modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onClick)
        ) {
            // Text longer than two lines is cut off, and wrapContentSize centers it inside the
            // Surface.
            Text(
                text = answer,
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 25.sp,
                fontFamily = TextUtils.fontFamily,
                textAlign = TextAlign.Center,
                maxLines = 2,
                modifier = Modifier
                    .wrapContentSize(align = Alignment.Center)
                    .padding(horizontal = 8.dp)
            )
        }
    }
}

@Preview
@Composable
fun AnswerCardPreview() {
    AnswerCard(answer = "Answer", onClick = {})
}

@Preview
@Composable
fun PossibleAnswerCardPreview() {
    PossibleAnswers(answers = listOf("1", "2", "3", "4"), onItemClick = {})
}

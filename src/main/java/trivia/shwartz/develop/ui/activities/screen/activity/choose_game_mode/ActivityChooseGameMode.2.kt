package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import trivia.shwartz.develop.R
import trivia.shwartz.develop.ui.QuestionTheme

@Composable
private fun LoadingContentComponent() {
    // Filling the screen and centering both axes keeps the spinner and text together in the middle
    // of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box wraps to its largest child, the 140dp indicator. Each child's align(Center)
        // overrides the TopStart default.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(140.dp)
                    .align(Alignment.Center),
                strokeWidth = 8.dp,
            )
            // Centered over the 140dp ring and 5dp narrower, so the logo sits inside the spinner
            // rather than beside it.
            Image(
                painter = painterResource(id = R.drawable.trivia_icon),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(135.dp)
                    .align(Alignment.Center)
            )
        }
        Text(
            text = stringResource(id = R.string.loading_text),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    // The theme wrapper makes the preview use the app's colors and typography.
    QuestionTheme {
        LoadingContentComponent()
    }
}

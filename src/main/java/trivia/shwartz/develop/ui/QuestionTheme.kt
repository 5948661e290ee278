package trivia.shwartz.develop.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import trivia.shwartz.develop.ui.compose.TextUtils

/** The app's Material theme: every text style in the app's font. */
@Composable
fun QuestionTheme(content: @Composable () -> Unit) {
    MaterialTheme(typography = Typography(defaultFontFamily = TextUtils.fontFamily), content = content)
}

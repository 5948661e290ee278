/*
 * Keeps one shared composable lambda in a singleton object, which draws the question overview
 * string in the primary dark color at 20 sp. The string and color are read from resources each
 * time it composes.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import trivia.shwartz.develop.R

/**
 * Centered question overview title shared by the question summary screens.
 */
object ComposableSingletonsSharedSummaryFragmentKt {
  @JvmField
  var questionOverviewTitle: @Composable () -> Unit = {
    val text = stringResource(R.string.question_overview)
    val style = TextStyle(
      color = colorResource(R.color.colorPrimaryDark),
      fontSize = 20.sp
    )
    Text(text, Modifier.wrapContentSize(), style = style, textAlign = TextAlign.Center)
  }
}

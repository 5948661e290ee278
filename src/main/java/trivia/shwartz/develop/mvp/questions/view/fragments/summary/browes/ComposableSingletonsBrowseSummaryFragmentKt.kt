/*
 * Holds two composable lambdas as singleton values for the browse summary screen. One is a centred
 * title from a string resource in the primary dark colour at 20sp, and the other is a full-size
 * Lottie animation from a raw resource. Each is a plain value, so callers can invoke it or pass it
 * wherever a composable slot is expected.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import trivia.shwartz.develop.R

object ComposableSingletonsBrowseSummaryFragmentKt {
    internal val questionOverviewTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.question_overview),
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 20.sp
            )
        )
    }

    /**
     * The composition comes from remembered state and stays null while the raw resource loads, so
     * the animation shows only once loading completes.
     */
    internal val homeAnimation: @Composable () -> Unit = {
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.home)
        )
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            isPlaying = true
        )
    }
}

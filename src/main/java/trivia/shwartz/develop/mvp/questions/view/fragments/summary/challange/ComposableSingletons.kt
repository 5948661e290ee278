/*
 * Keeps two composable lambdas as object properties so screens can pass them as ready-made slot
 * content. The first shows a centered title from a string resource in the primary dark color at 20
 * sp. The second loads a Lottie animation from a raw resource and plays it filling its parent.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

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

object ComposableSingletons {
    val questionOverviewTitle: @Composable () -> Unit =
        { Text(modifier = Modifier.wrapContentSize(), style = TextStyle(color = colorResource(id = R.color.colorPrimaryDark), fontSize = 20.sp), text = stringResource(id = R.string.question_overview), textAlign = TextAlign.Center) }

    /**
     * The composition is read through a delegated state, so the animation recomposes once loading
     * finishes.
     */
    val homeAnimation: @Composable () -> Unit = {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.home))
        LottieAnimation(composition, modifier = Modifier.fillMaxSize(), isPlaying = true)
    }
}

/*
 * Shows a rounded, clickable Compose card that plays a Lottie animation from a raw resource and
 * can show a thin progress bar while loading. The composition loads from the resource, and a
 * separate animated progress value drives the frame that LottieAnimation draws. SettingIcon reuses
 * the card with a settings animation, a transparent background and a fixed height.
 */
package trivia.shwartz.develop.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import trivia.shwartz.develop.R

@Composable
fun RoundAnimatedDrawableCard(
    loading: Boolean = false,
    @RawRes animatedRes: Int = R.raw.add_questions,
    @ColorRes cardBackground: Int = R.color.colorPrimaryMedium,
    elevation: Dp = 15.dp,
    clickListener: () -> Unit = {}
) {
    // The composition is null until the raw resource has been parsed, and LottieAnimation draws
    // nothing while it is null.
    val composition: LottieComposition? by rememberLottieComposition(LottieCompositionSpec.RawRes(animatedRes))
    // With default arguments this plays the composition once, from start to end, and then holds at
    // the end.
    val progress by animateLottieCompositionAsState(composition)

    // Clipping before clickable keeps the touch ripple inside the 10dp rounded corners.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = clickListener),
        backgroundColor = colorResource(id = cardBackground),
        elevation = elevation
    ) {
        // Card stacks its children like a Box, so this bar is drawn under the animation column
        // rather than pushing it down.
        if (loading) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp),
                    color = colorResource(id = R.color.colorPrimary)
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(5.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Progress is passed as a lambda, so each frame change is read at draw time rather
                // than recomposing the card.
                LottieAnimation(composition = composition, progress = { progress })
            }
        }
    }
}

@Composable
fun SettingIcon(){
    // The fixed 180dp height bounds the card's fillMaxSize, which would otherwise take all the
    // space the parent allows.
    Row(modifier = Modifier.height(180.dp)) {
        RoundAnimatedDrawableCard(loading = false,
            animatedRes = R.raw.settings,
            cardBackground = R.color.transparent)
    }
}

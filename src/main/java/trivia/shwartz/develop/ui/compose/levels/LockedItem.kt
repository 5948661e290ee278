/*
 * Draws a three-column grid of level cards and routes taps on them. Levels builds one
 * LockedItemData per index and passes it to LevelView, which shows the level number on unlocked
 * cards and a Lottie lock animation on locked ones. A tap on an unlocked card sends its 1-based
 * level number to the caller's callback, while a tap on a locked card starts that card's
 * animation. LevelsPreview places the grid in a fixed-height row with sample values.
 */
package trivia.shwartz.develop.ui.compose.levels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import trivia.shwartz.develop.R

@Composable
fun Levels(userLevel: Int, totalLevels: Int, onLevelClick: (Int) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(5.dp, 5.dp)
    ) {
        // The grid index it starts at 0 and is shown as it + 1. A card is locked when userLevel <=
        // it, so the first userLevel cards are unlocked. For example, with userLevel 3, indices 0
        // to 2 (levels 1 to 3) are open and index 3 onward is locked.
        items(totalLevels) {
            LevelView(
                levelData = LockedItemData(
                    level = it + 1,
                    R.raw.lock_level_animation,
                    isLocked = userLevel <= it
                ),
                clickListener = onLevelClick
            )
        }
    }
}

@Composable
fun LevelView(
    levelData: LockedItemData,
    animatedRes: Int = R.raw.lock_level_animation,
    cardBackground: Int = R.color.colorPrimaryMedium,
    elevation: Dp = 15.dp,
    clickListener: (Int) -> Unit = {},
) {
    // This state is kept per card across recompositions. The shown code only ever sets it to true,
    // so with restartOnPlay false, taps after the first leave the animation's play state
    // unchanged.
    val isPlaying = remember {
        mutableStateOf(false)
    }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animatedRes))

    // Progress advances at four times normal speed only while isPlaying is true. The locked card
    // reads it through the lambda passed below.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying.value,
        restartOnPlay = false,
        speed = 4f
    )

    Card(
        modifier = Modifier
            .height(100.dp)
            .padding(5.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable {
                // Locked cards never call clickListener. Their only effect is to start the lock
                // animation.
                if (!levelData.isLocked) {
                    clickListener(levelData.level)
                } else {
                    isPlaying.value = true
                }
            },
        backgroundColor = colorResource(id = cardBackground),
        elevation = elevation
    ) {

        // Unlocked cards show the level number centered in the card. Locked cards show only the
        // animation.
        if (!levelData.isLocked) {
            Column(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = levelData.level.toString(),
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.colorPrimaryDark),
                    fontSize = 30.sp
                )
            }
        } else {
            LottieAnimation(
                composition,
                progress = { progress },
                modifier = Modifier
                    .padding(5.dp)
                    .height(10.dp)
            )
        }

    }
}

@Composable
fun LevelsPreview() {
    Row(
        Modifier.height(180.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With userLevel 1 and five levels, only the card for level 1 is unlocked, since only
        // index 0 fails the 1 <= it test.
        Levels(1, 5) {}
    }
}

/*
 * Draws a row of star icons for a rating: whole stars are gold, the star after them is partly gold
 * when the rating has a fraction, and the rest are gray. RatingStar picks each star's kind and
 * passes its 1-based index to onStarClick, PartialStar stacks a clipped gold icon over a gray one,
 * and RatingBarPreview keeps the rating in state so clicks redraw the row.
 */
package trivia.shwartz.develop.mvp.questions.view.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import trivia.shwartz.develop.R

@Composable
fun RatingStar(
    starSize: Dp = 40.dp,
    rating: Float = 5f,
    maxRating: Int = 5,
    onStarClick: (Int) -> Unit,
    isIndicator: Boolean = false
) {
    Row {
        // Stars are numbered from 1, and that number is what onStarClick receives; a maxRating of
        // 0 draws nothing.
        for (star in 1..maxRating) {
            // toInt() truncates, so for a rating of 4.5, stars 1 to 4 are gold.
            if (star <= rating.toInt()) {
                // Filled star
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = null,
                    modifier = Modifier
                        .size(starSize)
                        .clickable(enabled = !isIndicator) { onStarClick(star) },
                    tint = colorResource(id = R.color.gold)
                )
            } else {
                // Partial filled star
                val remainingRating = rating % 1
                // Only the star right after the whole part can be partial: for 4.5, star 5 matches
                // 4 + 1 with remainder 0.5; for 3.0 the remainder is 0, so star 4 stays gray.
                if (star == rating.toInt() + 1 && remainingRating != 0f) {
                    // This star gets no clickable modifier, so it ignores taps even when
                    // isIndicator is false.
                    PartialStar(starSize, remainingRating)
                } else {
                    // Unfilled star
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                        modifier = Modifier
                            .size(starSize)
                            .clickable(enabled = !isIndicator) { onStarClick(star) },
                        tint = Color.Gray
                    )
                }
            }
        }
    }
}

@Composable
private fun PartialStar(starSize: Dp, remainingRating: Float) {
    // Create a shape that fills the star based on the remaining rating
    val fillShape = FractionalClipShape(remainingRating)

    // The gray icon is drawn first and the gold one over it, so gold shows only where the clip
    // shape keeps it.
    Box {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            modifier = Modifier.size(starSize),
            tint = Color.Gray
        )
        // Draw the filled portion of the star
        Box(
            modifier = Modifier.graphicsLayer(
                shape = fillShape,
                clip = true
            )
        ) {
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier.size(starSize),
                tint = colorResource(id = R.color.gold)
            )
        }
    }
}

@Composable
fun RatingBarPreview() {
    // Clicks store the whole star index, so after a tap the rating has no fraction and no partial
    // star is drawn.
    var rating by remember { mutableFloatStateOf(4.5f) }
    RatingStar(
        starSize = 40.dp,
        rating = rating,
        maxRating = 5,
        onStarClick = { rating = it.toFloat() },
        isIndicator = false
    )
}

/*
 * Lays out one trivia question screen: a white full-size box holding a column with a
 * caller-supplied progress bar, a card showing the question title, and a caller-supplied answers
 * area. The card turns about its horizontal axis toward 180 degrees while flip is true, driven by
 * a bouncy spring. Once the angle reaches 90 degrees, the card switches to the latest title and
 * the flipped color, hides its image, and counter-rotates the text so it reads upright. Callers
 * control the card only through the flip parameter, and FlippingCard keeps every other piece of
 * flip state itself.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import trivia.shwartz.develop.R

/**
 * The progress bar and the two 8dp spacers take their heights first, and the remaining height is
 * split 35/65 between the card and the answers column by their weights.
 */
@Composable
fun QuestionComponent(
    title: String,
    flip: Boolean,
    backgroundImage: String?,
    flippedBackgroundColor: Color,
    progressBarComponent: @Composable () -> Unit,
    possibleAnswersAdapterComponent: @Composable () -> Unit,
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress bar
            progressBarComponent()

            Spacer(modifier = Modifier.height(8.dp))

            // Card with flip animation
            FlippingCard(
                title = title,
                backgroundImage = backgroundImage ?: "",
                flip = flip,
                backgroundColor = colorResource(id = R.color.colorPrimaryDark),
                flippedBackgroundColor = flippedBackgroundColor
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Answers section
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.65f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                possibleAnswersAdapterComponent()
            }
        }
    }
}

/**
 * This is a ColumnScope extension so that its Box can claim a weight of the parent column's
 * height.
 */
@Composable
fun ColumnScope.FlippingCard(
    title: String,
    backgroundImage: String,
    flip: Boolean,
    backgroundColor: Color,
    flippedBackgroundColor: Color
) {
    // State for managing title and background changes
    var currentTitle by remember { mutableStateOf(title) }
    // Both values are remembered without keys, so later changes to title or backgroundColor reach
    // the screen only through the effect below.
    var currentBackground by remember { mutableStateOf(backgroundColor) }

    // Animate the flip (rotation) to show/hide the card
    val flipDegrees by animateFloatAsState(
        targetValue = if (flip) 180f else 0f,
        animationSpec = spring(
            dampingRatio = 0.5f,  // Adjust damping to control the bounce
            stiffness = 25f       // Adjust stiffness to control speed
        ),
        label = "Flip animation"
    )

    // Update the title and background color once the flip reaches 90 degrees
    LaunchedEffect(flipDegrees) {
        // The effect restarts on every animated frame because it is keyed on the angle. Nothing
        // reverts these values when flip turns false, so the card keeps the flipped color. Because
        // animateFloatAsState starts at its first target, a card composed with flip already true
        // begins at 180 and switches on its first frame.
        if (flipDegrees >= 90f) {
            currentTitle = title
            currentBackground = flippedBackgroundColor
        }
    }

    // rotationX turns the box about its horizontal centre line, so at 90 degrees the card is
    // edge-on and the swap of title and color is not seen.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(0.35f)
            .graphicsLayer(rotationX = flipDegrees)
    ) {
        // Card content - Conditionally apply background image to avoid overlap when flipped
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(currentBackground),  // Card background color
            backgroundColor = currentBackground
        ) {
            // Card background image only before the flip passes halfway
            Box(modifier = Modifier.fillMaxSize()) {
                // The image shows only on the front face. A null backgroundImage arrives here as
                // an empty string.
                if (flipDegrees < 90f) {  // Show the image only when the flip is less than 90 degrees
                    Image(
                        painter = rememberAsyncImagePainter(model = backgroundImage),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }

                // Text content inside the card (title)
                Text(
                    text = currentTitle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        // Flip the text back at 180 degrees
                        .graphicsLayer(rotationX = if (flipDegrees >= 90f) -180f else 0f),
                    color = Color.White,
                    fontSize = 30.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun TriviaQuestionComponentPreview() {
    // With flip true from the start, the angle is 180 immediately, so this shows the red back face
    // with the title and no image, and no animation plays.
    QuestionComponent(
        title = "2 + 2 = ?",
        flip = true,
        backgroundImage = "",
        flippedBackgroundColor = Color.Red,
        progressBarComponent = { },
        possibleAnswersAdapterComponent = {}
    )
}

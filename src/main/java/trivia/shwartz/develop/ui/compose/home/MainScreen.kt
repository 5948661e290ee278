/*
 * Builds the home screen from two parts: a top section with the main category image, its name, an
 * optional memorial note and a settings button, and a bottom panel of game-mode buttons.
 * MainScreen uses OrientationCompose to choose the portrait or landscape variant and passes both
 * the same data. Each variant sends the ClickHandlers callbacks to UpperHomeSection and
 * BottomHomeSection. Each variant emits two sibling full-size layouts, one per section, whose
 * weights (0.7/0.3 and 0.6/0.4) decide where each section sits along the main axis. Null category
 * or memorial data is handled only inside UpperHomeSection, so callers can render before loading
 * finishes.
 */
package trivia.shwartz.develop.ui.compose.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import trivia.shwartz.develop.R
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.ui.compose.HomeCard
import trivia.shwartz.develop.ui.compose.OrientationCompose
import trivia.shwartz.develop.ui.compose.RoundAnimatedDrawableCard

/**
 * Entry point for the home screen. Category and memorial data may be null while still loading;
 * they are forwarded unchanged, and each orientation variant receives the same five arguments in
 * the same order.
 */
@Composable
fun MainScreen(
    category: Category?,
    toMemoryOf: GameRepository.ToMemoryOf?,
    showChallengeLoadingIndicator: Boolean = false,
    isMainCategoryLoading: Boolean = false,
    clickHandlers: ClickHandlers
) {
    // Display the screen based on orientation
    OrientationCompose(
        landscapeContent = {
            MainScreenLandscape(
                category,
                toMemoryOf, showChallengeLoadingIndicator,
                isMainCategoryLoading,
                clickHandlers
            )
        },
        portraitContent = {
            MainScreenPortrait(
                category,
                toMemoryOf, showChallengeLoadingIndicator,
                isMainCategoryLoading,
                clickHandlers
            )
        }
    )
}


/**
 * Portrait preview with a filled-in category and memorial note and empty click lambdas.
 * showChallengeLoadingIndicator is true, so the trophy card is built through the branch that has
 * no click listener.
 */
@Composable
@Preview(name = "portrait", device = "spec:width=480dp,height=800dp,dpi=420")
fun MainScreenPreview() {
    // Provide a dummy Category object for the preview
    val dummyCategory = Category(
        id = "1",
        name = "הימים הנוראים",
        image = "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1e/Maurycy_Gottlieb_-_Jews_Praying_in_the_Synagogue_on_Yom_Kippur.jpg/480px-Maurycy_Gottlieb_-_Jews_Praying_in_the_Synagogue_on_Yom_Kippur.jpg",
        parent = arrayOf(),
        sub = arrayOf(),
        order = 0
    )
    // Calls the portrait variant directly, skipping orientation selection, so the preview shows
    // portrait regardless of the device spec.
    MainScreenPortrait(
        category = dummyCategory,
        toMemoryOf = GameRepository.ToMemoryOf(
            "לעילוי נשמת",
            "לעילוי נשמת",
            "לעילוי נשמת"
        ),
        clickHandlers = ClickHandlers(
            onMainCategoryClicked = {},
            onToMemoryOfClicked = {
            },
            onSettingsClick = {
            },
            onChallengeGameClicked = {
            },
            onPlayAndLearnClicked = {},
            onShowLeaderBoardClicked = {
            },
            onCompetitiveGameClicked = {
            }),
        showChallengeLoadingIndicator = true, isMainCategoryLoading = false,
    )
}

/**
 * Previews the landscape variant on two device specs: a very wide screen and the same narrow spec
 * used by the portrait preview. This shows how the horizontal weight split behaves on both shapes.
 */
@Composable
@Preview(name = "landscape", device = "spec:width=3440dp,height=1440dp,dpi=420")
@Preview(name = "landscape", device = "spec:width=480dp,height=800dp,dpi=420")
fun MainScreenPreviewLandscape() {
    val dummyCategory = Category(
        id = "1",
        name = "הימים הנוראים",
        image = "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1e/Maurycy_Gottlieb_-_Jews_Praying_in_the_Synagogue_on_Yom_Kippur.jpg/480px-Maurycy_Gottlieb_-_Jews_Praying_in_the_Synagogue_on_Yom_Kippur.jpg",
        parent = arrayOf(),
        sub = arrayOf(),
        order = 0
    )
    // Calls the landscape variant directly, so the horizontal split is used even on the narrow,
    // taller-than-wide spec.
    MainScreenLandscape(
        category = dummyCategory,
        toMemoryOf = GameRepository.ToMemoryOf(
            "לעילוי נשמת",
            "לעילוי נשמת",
            "לעילוי נשמת"
        ),
        clickHandlers = ClickHandlers(
            onMainCategoryClicked = {},
            onToMemoryOfClicked = {
            },
            onSettingsClick = {
            },
            onChallengeGameClicked = {
            },
            onPlayAndLearnClicked = {},
            onShowLeaderBoardClicked = {
            },
            onCompetitiveGameClicked = {
            }), showChallengeLoadingIndicator = true, isMainCategoryLoading = false)
}

/**
 * Portrait layout: the two sections share the vertical axis through weights, with the upper
 * section near the top and the bottom panel in the lower part.
 */
@Composable
private fun MainScreenPortrait(
    category: Category?,
    toMemoryOf: GameRepository.ToMemoryOf?,
    showChallengeLoadingIndicator: Boolean = false,
    isMainCategoryLoading: Boolean = false,
    clickHandlers: ClickHandlers
) {

    // First layer: weights 0.7 and 0.3 use all the height, so SpaceEvenly leaves no gaps. On an
    // 800dp-tall screen the upper section gets 560dp and the spacer 240dp.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {

        // Within the Column, the weight sets this row's height, so fillMaxSize effectively fills
        // only the width.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .weight(0.7f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            UpperHomeSection(
                category,
                toMemoryOf,
                clickHandlers.onMainCategoryClicked,
                clickHandlers.onToMemoryOfClicked,
                clickHandlers.onSettingsClick,
            )
        }

        Spacer(modifier = Modifier.weight(0.3f))
    }
    // Second layer: a 0.6 spacer pushes the bottom panel into the last 0.4 of the height. At 800dp
    // the panel starts at 480dp, 80dp above the 560dp where the upper section's slot ends.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        Spacer(modifier = Modifier.weight(0.6f))

        Row(
            modifier = Modifier
                .weight(0.4f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Receives only the loading flag and the four game callbacks, listed in the order
            // BottomHomeSection declares them.
            BottomHomeSection(
                showChallengeLoadingIndicator,
                clickHandlers.onCompetitiveGameClicked,
                clickHandlers.onPlayAndLearnClicked,
                clickHandlers.onShowLeaderBoardClicked,
                clickHandlers.onChallengeGameClicked
            )
        }
    }


}

/**
 * Landscape layout: the same two-layer scheme as portrait, but the weights split the width instead
 * of the height.
 */
@Composable
private fun MainScreenLandscape(
    category: Category?,
    toMemoryOf: GameRepository.ToMemoryOf?,
    showChallengeLoadingIndicator: Boolean = false,
    isMainCategoryLoading: Boolean = false,
    clickHandlers: ClickHandlers
) {
    // First layer: the upper section takes 0.7 of the width from the start side. On a 1000dp-wide
    // screen that is 700dp, with 300dp of spacer after it.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly, // Allocate space equally between columns
        verticalAlignment = Alignment.Top // Align contents at the top
    ) {
        Column(
            modifier = Modifier
                .weight(0.7f), // Allocate 70% of space to UpperHomeSection
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UpperHomeSection(
                category,
                toMemoryOf,
                clickHandlers.onMainCategoryClicked,
                clickHandlers.onToMemoryOfClicked,
                clickHandlers.onSettingsClick,
            )
        }
        Spacer(modifier = Modifier.weight(0.3f))
    }
    // Second layer: a 0.6 spacer comes first, so the bottom panel occupies the last 400dp of a
    // 1000dp width, starting at 600dp.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceEvenly, // Allocate space equally between columns
        verticalAlignment = Alignment.Top // Align contents at the top
    ) {

        Spacer(modifier = Modifier.weight(0.6f))

        Column(
            modifier = Modifier
                .weight(0.4f), // Allocate 40% of space to BottomHomeSection
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomHomeSection(
                showChallengeLoadingIndicator,
                clickHandlers.onCompetitiveGameClicked,
                clickHandlers.onPlayAndLearnClicked,
                clickHandlers.onShowLeaderBoardClicked,
                clickHandlers.onChallengeGameClicked
            )
        }


    }


}

/**
 * Top section. A Card holds the category image, the memorial note, the settings button and the
 * category name. While the category is null, it shows the loading text and ignores taps.
 */
@Composable
private fun UpperHomeSection(
    category: Category?,
    toMemoryOf: GameRepository.ToMemoryOf?,
    onMainCategoryClicked: (Category) -> Unit,
    onToMemoryOfClicked: (GameRepository.ToMemoryOf) -> Unit,
    onSettingsClick: () -> Unit,
) {

    // A tap reports the category only when one is present. With a null category the card still
    // takes the click, but no callback runs.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clickable { category?.let { onMainCategoryClicked(it) } }) {
        // The image is drawn only when both the category and its image URL are non-null. Coil
        // loads the URL asynchronously, and Crop scales it to cover the whole card.
        category?.let { cat ->
            cat.image?.let { imageUrl ->
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = "main_category",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Overlay row along the top of the card: the memorial note on the start side and the
        // settings button beside it, inset by 10dp.
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The memorial note appears only when one was supplied. Its tap passes back the
                // same object that was displayed.
                toMemoryOf?.let {
                    TextCard(
                        toMemoryOf.message,
                        15.sp,
                        onClick = { onToMemoryOfClicked(toMemoryOf) })
                }
            }
            // A fixed 50dp box for the settings animation. It is not loading and has a transparent
            // background, so only the animation shows over the image.
            Column(modifier = Modifier.size(50.dp), verticalArrangement = Arrangement.Top) {
                RoundAnimatedDrawableCard(
                    loading = false,
                    animatedRes = R.raw.settings,
                    cardBackground = R.color.transparent,
                    0.dp,
                    clickListener = { onSettingsClick() }
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shows the category name in 35sp. It falls back to the loading string resource until
            // a category arrives.
            TextCard(category?.name ?: stringResource(R.string.loading_text), 35.sp)
        }

    }

    Column(
        Modifier
            .padding(10.dp)
            .height(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
    }


}


/**
 * Rounded, semi-transparent black card with centered white text, used for both the memorial note
 * and the category name.
 */
@Composable
private fun TextCard(
    text: String,
    fontSize: TextUnit = 15.sp,
    onClick: (() -> Unit)? = null
) {

    // The clip comes before any clickable, so the press feedback stays inside the 15dp rounded
    // corners.
    val modifier = Modifier
        .wrapContentSize()
        .clip(RoundedCornerShape(15.dp))
    // Adds clickable only when a callback is given. Without one, the card does not react to taps
    // at all.
    val clickableModifier = onClick?.let { modifier.clickable(onClick = it) }
        ?: modifier
    Card(
        modifier = clickableModifier,
        backgroundColor = colorResource(id = R.color.black_with_opacity)
    ) {

        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .padding(8.dp),
            color = colorResource(id = R.color.white),
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Bottom panel with four game-mode buttons in two rows: challenge and competitive on top,
 * play-and-learn and leaderboard below.
 */
@Composable
private fun BottomHomeSection(
    showChallengeLoadingIndicator: Boolean = false,
    onCompetitiveGameClicked: () -> Unit,
    onPlayAndLearnClicked: () -> Unit,
    onShowLeaderBoardClicked: () -> Unit,
    onChallengeGameClicked: () -> Unit
) {
    // Only the top two corners are rounded, so the panel reads as a sheet rising from the bottom
    // edge.
    Card(
        modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
    ) {

        // The rows weigh 0.6 and 0.2 and no other child has weight, so they split the height 3:1.
        // In a 320dp panel that is 240dp for the top row and 80dp for the bottom row.
        Column(verticalArrangement = Arrangement.SpaceBetween) {
            // Built in the column's scope but applied to the trophy and competitive game columns in
            // the row.
            val itemsModifier = Modifier
                .weight(0.5f)
                .padding(8.dp)

            // Each of its two columns uses itemsModifier with weight 0.5, so they get equal
            // widths, each with 8dp padding.
            Row(
                modifier = Modifier
                    .weight(0.6f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly, // Allocate space equally between columns
                verticalAlignment = Alignment.Top // Align contents at the top
            ) {
                Column(
                    modifier = itemsModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // While a challenge is loading, the trophy card is built without a click
                    // listener, so repeated taps cannot start another challenge.
                    if (showChallengeLoadingIndicator) {
                        HomeCard(true, R.drawable.ic_trophy)
                    } else {
                        HomeCard(false, R.drawable.ic_trophy, clickListener = onChallengeGameClicked)

                    }
                }
                Column(
                    modifier = itemsModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The competitive-game button relies entirely on RoundAnimatedDrawableCard's
                    // defaults except for its click listener.
                    RoundAnimatedDrawableCard(clickListener = onCompetitiveGameClicked)
                }
            }



            Row(
                modifier = Modifier
                    .weight(0.2f)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly, // Allocate space equally between columns
                verticalAlignment = Alignment.CenterVertically // Center contents vertically
            ) {
                // One modifier is shared by both columns. Each weighs 0.3, so they split the row
                // width equally, and wrapContentWidth lets each button keep its natural width
                // inside its half.
                val additionalInnerPadding = Modifier
                    .weight(0.3f)
                    .padding(8.dp)
                    .wrapContentWidth()


                Column(
                    modifier = additionalInnerPadding,

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The search animation opens play-and-learn.
                    RoundAnimatedDrawableCard(
                        animatedRes = R.raw.search_animation,
                        clickListener = onPlayAndLearnClicked
                    )
                }

                Column(
                    modifier = additionalInnerPadding,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The podium animation opens the leaderboard.
                    RoundAnimatedDrawableCard(
                        animatedRes = R.raw.podium,
                        clickListener = onShowLeaderBoardClicked
                    )
                }

            }
        }

    }
}

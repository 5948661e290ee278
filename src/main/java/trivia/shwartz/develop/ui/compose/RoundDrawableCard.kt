/*
 * Renders a clickable, rounded, accent-colored card that fills its parent and shows a drawable
 * icon scaled to fit, with an optional progress bar for a loading state. HomeCard takes its size
 * from the caller, so its parent must bound it; the preview does this with a fixed-height row.
 */
package trivia.shwartz.develop.ui.compose

import androidx.compose.foundation.Image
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import trivia.shwartz.develop.R

@Composable
fun HomeCard(loading: Boolean = false, icon: Int = R.drawable.ic_trophy, clickListener: () -> Unit = {}) {
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = clickListener),
        backgroundColor = colorResource(R.color.colorAccent),
        elevation = 15.dp,
    ) {
        // The bar is added only when loading is true; it comes before the icon column, so the icon
        // is drawn over it.
        if (loading) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Bottom, // Top, Center or Bottom
                horizontalAlignment = Alignment.Start, // CenterHorizontally, End or Start
            ) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp),
                    color = colorResource(R.color.colorPrimary)
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top, // Top, Center or Bottom
            horizontalAlignment = Alignment.Start, // CenterHorizontally, End or Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start, // End or Center
                verticalAlignment = Alignment.Top, //Bottom, CenterVertically or Top
            ) {
                // A null contentDescription marks the icon as decorative for accessibility; Fit
                // keeps its aspect ratio, so a square icon in a 150 by 100 area renders at 100 by
                // 100.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun HomeCardPreview() {
    Row(
        modifier = Modifier
            .height(180.dp),
        horizontalArrangement = Arrangement.Start, // End or Center
        verticalAlignment = Alignment.Top, //Bottom, CenterVertically or Top
    ) {
        // Previews the loading state, with the progress bar, inside a 180dp-high row.
        HomeCard(loading = true)
    }
}

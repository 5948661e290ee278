/*
 * Shows a scrollable list of categories as clickable cards and opens the question screen for a
 * chosen category. MainCategoriesScreen gets its view model from Hilt, collects its categories and
 * navigateToQuestion state, and renders one MainCategoriesItem per category. A card click only
 * calls model.onCategoryClicked. The screen itself starts MainQuestionsScreenActivity when the
 * collected event yields a category, passing that category as a bundle.
 */
package trivia.shwartz.develop.ui.activities.screen.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import trivia.shwartz.develop.R
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.ui.QuestionTheme
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category.MainCategoriesViewModel
import trivia.shwartz.develop.ui.utils.toBundle

@Composable
fun MainCategoriesScreen() {
    val model = hiltViewModel<MainCategoriesViewModel>()
    val categories by model.categories.collectAsState()
    val event by model.navigateToQuestion.collectAsState()
    // The event is read in the composition body, so navigation starts only when
    // getContentIfNotHandled returns a non-null category; a null result leaves the list shown and
    // starts nothing.
    val category = event.getContentIfNotHandled()
    category?.let {
        val context = LocalContext.current
        ContextCompat.startActivity(
            context, MainQuestionsScreenActivity.getIntent(context = context, bundle = category.toBundle()), null
        )
    }

    LazyColumn {
        // Items are addressed by position, so MainCategoriesItem receives the whole list plus an
        // index in 0 until categories.size.
        items(categories.size) { index ->
            MainCategoriesItem(categories = categories, index = index, model = model)
        }
    }
}

@Composable
fun MainCategoriesItem(categories: List<Category>, index: Int, model: MainCategoriesViewModel) {
    val category = categories[index]
    CategoryItem(category) {
        model.onCategoryClicked(category)
    }
}

@Composable
fun CategoryItem(category: Category, onClick: () -> Unit) {
    QuestionTheme {
        // Each card is full width and 120dp tall, and the whole card area is clickable.
        Card(
            modifier =
            Modifier
                .padding(5.dp)
                .fillMaxWidth()
                .height(120.dp)
                .clickable { onClick() }, shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius))
        ) {
            Box {
                // The name is centred and cut to at most two lines so it fits the fixed card
                // height.
                Text(
                    text = category.name, modifier =
                    Modifier.padding(10.dp).align(Alignment.Center), color = colorResource(id = R.color.colorPrimaryDark),
                    fontSize = 20.sp, textAlign = TextAlign.Center, maxLines = 2
                )
            }
        }
    }
}

@Preview
@Composable
fun CategoryItemPreview() {
    // The preview uses sample data and a click handler that does nothing.
    CategoryItem(Category(id = "1", name = "Example Category", image = "http://google.com/logo.png")) {}
}

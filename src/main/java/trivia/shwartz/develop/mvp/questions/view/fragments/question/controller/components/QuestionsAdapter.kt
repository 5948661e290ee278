/*
 * Builds the Compose screens for trivia questions: a horizontal pager and three question layouts
 * (reorder, tap to pick, fill in the blank). Each layout wraps its answer widget in
 * QuestionComponent and reports the user's answer as one string through onAnswered. The reorder
 * and fill-in layouts host classic Android views through AndroidView. The reorder layout builds
 * its RecyclerView once and pushes later answer lists in through the update block.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import trivia.shwartz.develop.mvp.questions.view.fragments.ArrangePossibleAnswersAdapter
import trivia.shwartz.develop.utils.ItemMoveCallback

/**
 * Shows size pages in a horizontal pager. pageContent takes no page index, so every page renders
 * the same content.
 */
@Composable
fun QuestionAdapter(size: Int, userScrollEnabled: Boolean, pageIndex: Int, pageContent: @Composable () -> Unit) {
    // Kept across recompositions; a new page index or size gives a new state on that page.
    val pagerState = remember(pageIndex, size) {
        // pageCount is fixed at size, and the pager opens on pageIndex; with size 5 and pageIndex
        // 2 it starts on the third of five pages.
        object : PagerState(currentPage = pageIndex) {
            override val pageCount = size
        }
    }

    // With swiping turned off, the only way to move to another page is a new pageIndex, which
    // builds a new pager state.
    HorizontalPager(state = pagerState, userScrollEnabled = userScrollEnabled) {
        pageContent()
    }

}

@Composable
fun ArrangeQuestionComposable(
    title: String,
    flip: Boolean,
    answers: List<String>,
    image: String?,
    flippedBackgroundColor: Color,
    progressBar: @Composable () -> Unit,
    onAnswered: (String) -> Unit
) {
    // Reset whenever remember sees a key that is not equal to the previous answers, so it always
    // holds the latest list.
    val answersRemember by remember(answers) { mutableStateOf(answers) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        QuestionComponent(title, flip, image, flippedBackgroundColor, progressBar) {
            // Margin in pixels, used both for the spacing between rows and by the adapter.
            val margin = 12.dp.toPx()
            AndroidView(
                factory = {
                    val recyclerView = RecyclerView(it)
                    recyclerView.addItemDecoration(
                        VerticalSpaceItemDecoration(margin)
                    )
                    recyclerView.layoutManager = LinearLayoutManager(it)
                    val adapter =
                        ArrangePossibleAnswersAdapter.Adapter(it, answersRemember, object :
                            ArrangePossibleAnswersAdapter.IArrangeAdapterCallback {
                            // Called after the user reorders the rows. The new order is joined
                            // with single spaces, so ["b","a","c"] is reported as "b a c".
                            override fun onArrange(answers: List<String>) {
                                onAnswered(answers.joinToString(" "))
                            }
                        },LinearLayout.VERTICAL, margin)
                    adapter.itemTouchHelper = ItemTouchHelper(ItemMoveCallback(adapter))
                    adapter.itemTouchHelper.attachToRecyclerView(recyclerView)
                    recyclerView.adapter = adapter
                    recyclerView
                },
                modifier = Modifier.fillMaxSize(),
                update = { recyclerView ->
                    val adapter = recyclerView.adapter
                    if (adapter is ArrangePossibleAnswersAdapter.Adapter) {
                        // The factory runs only once, so new answer lists reach the existing
                        // adapter only through this call on recomposition.
                        adapter.updateData(answersRemember)
                    }
                }
            )
        }

    }
}

/**
 * Uses the system display density rather than the composition's density. toInt truncates, so 12.dp
 * at density 2.625 gives 31.5, which becomes 31.
 */
private fun Dp.toPx(): Int {
    return (this.value * Resources.getSystem().displayMetrics.density).toInt()
}

@Composable
fun BasicQuestionComposable(
    title: String,
    flip: Boolean,
    answers: List<String>,
    image: String?,
    flippedBackgroundColor: Color,
    progressBar: @Composable () -> Unit,
    onAnswered: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        QuestionComponent(title, flip, image, flippedBackgroundColor, progressBar) {
            // The tapped answer is passed on unchanged.
            PossibleAnswers(answers) { clickedAnswer -> onAnswered(clickedAnswer) }
        }

    }
}

@Composable
fun FillTheMissingComposable(
    title: String,
    answers: List<String>,
    image: String?,
    progressBar: @Composable () -> Unit,
    onAnswered: (String) -> Unit,
    onNextQuestionTapped: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fill-in questions are never flipped and use a transparent flipped background.
        QuestionComponent(title, false, backgroundImage = image, Color.Transparent ,progressBar) {
            FillTheMissing(answers, { clickedAnswer -> onAnswered(clickedAnswer) }, { onNextQuestionTapped() })
        }
    }
}

@Composable
fun FillTheMissing(answers: List<String>, onAnswered: (String) -> Unit, onNextQuestionTapped: () -> Unit) {
    val context = LocalContext.current
    // The input method manager and root view are captured here so the "next" callback can close
    // the keyboard.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val rootView = LocalView.current
    // Keyed on the answers, so a new sentence gets a new view with its own callbacks.
    key(answers) {
        // There is no update block, so a changed answer list is only picked up because key
        // rebuilds the view.
        AndroidView(
            factory = {
                val fillTheMissingView = FillTheMissingView(it)
                fillTheMissingView.setSentence(answers.toTypedArray(), { onAnswered(it) }, {
                    // Moves on first, then hides the soft keyboard using the root view's window
                    // token with no flags.
                    onNextQuestionTapped()
                    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
                })
                fillTheMissingView
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}


/**
 * Renders the fill-in layout with four sample answers and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun PreviewFillTheMissingComposable() {
    FillTheMissingComposable(title = "Fill the missing", listOf("1", "2", "3", "4"), "https://play-lh.googleusercontent.com/bbufbfH5Eufz7nNZ4WRwc_kK6Dqf1VAl6q6JN0nXeApwhsSQEl5UzefrJub0TVawcA=w480-h960-rw", {}, {}, {})
}

/**
 * Renders the reorder layout unflipped with a red flipped background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewArrangeQuestionComposable() {
    ArrangeQuestionComposable(title = "Arrange the answers", false, listOf("1", "2", "3", "4"), "https://play-lh.googleusercontent.com/bbufbfH5Eufz7nNZ4WRwc_kK6Dqf1VAl6q6JN0nXeApwhsSQEl5UzefrJub0TVawcA=w480-h960-rw", Color.Red, {}, {})
}

/**
 * Renders the tap-to-pick layout with the same sample answers and image.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBasicQuestionComposable() {
    BasicQuestionComposable(title = "Basic question", false , listOf("1", "2", "3", "4"), "https://play-lh.googleusercontent.com/bbufbfH5Eufz7nNZ4WRwc_kK6Dqf1VAl6q6JN0nXeApwhsSQEl5UzefrJub0TVawcA=w480-h960-rw", Color.Red, {}, {},)
}

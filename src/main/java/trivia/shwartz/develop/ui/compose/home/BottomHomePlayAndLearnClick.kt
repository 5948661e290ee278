/*
 * Function object whose invoke forwards each call to the stored onPlayAndLearnClicked callback.
 */
package trivia.shwartz.develop.ui.compose.home

private class BottomHomePlayAndLearnClick(
    private val onPlayAndLearnClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPlayAndLearnClicked()
    }
}

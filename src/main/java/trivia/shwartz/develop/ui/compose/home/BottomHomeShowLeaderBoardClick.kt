/*
 * Function object whose invoke forwards each call to the stored onShowLeaderBoardClicked callback,
 * unchanged.
 */
package trivia.shwartz.develop.ui.compose.home

private class BottomHomeShowLeaderBoardClick(
    private val onShowLeaderBoardClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onShowLeaderBoardClicked()
    }
}

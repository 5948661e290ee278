/*
 * Function object whose invoke forwards each call to the stored onChallengeGameClicked callback.
 */
package trivia.shwartz.develop.ui.compose.home

private class BottomHomeChallengeGameClick(
    private val onChallengeGameClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onChallengeGameClicked()
    }
}

/*
 * Function object whose invoke forwards each call to the stored onSettingsClick callback.
 */
package trivia.shwartz.develop.ui.compose.home

private class UpperHomeSettingsClick(
    private val onSettingsClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSettingsClick()
    }
}

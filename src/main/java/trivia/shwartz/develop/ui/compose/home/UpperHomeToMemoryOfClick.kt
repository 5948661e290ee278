/*
 * Binds a fixed ToMemoryOf value to a one-argument callback, so each no-argument invoke passes
 * that same stored value.
 */
package trivia.shwartz.develop.ui.compose.home

import trivia.shwartz.develop.api.GameRepository

private class UpperHomeToMemoryOfClick(
    private val onToMemoryOfClicked: (GameRepository.ToMemoryOf) -> Unit,
    private val toMemoryOf: GameRepository.ToMemoryOf,
) : () -> Unit {
    override fun invoke() {
        onToMemoryOfClicked(toMemoryOf)
    }
}

/*
 * Singleton (GameRepository.ToMemoryOf) -> Unit that takes any ToMemoryOf value and ignores it,
 * with no side effects.
 */
package trivia.shwartz.develop.ui.compose.home

import trivia.shwartz.develop.api.GameRepository

private object MainScreenPreviewLandscapeToMemoryOfCallback : (GameRepository.ToMemoryOf) -> Unit {
            override fun invoke(toMemoryOf: GameRepository.ToMemoryOf) {
                // no-op
            }
        }

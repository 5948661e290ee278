/*
 * Singleton no-argument function object whose invoke does nothing and holds no state.
 */
package trivia.shwartz.develop.ui.compose.home

private object MainScreenPreviewEmptyAction3 : () -> Unit {
                override fun invoke() {
                    // no-op
                }
            }

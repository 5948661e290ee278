/*
 * Pairs a level number and asset value with its locked flag.
 */
package trivia.shwartz.develop.ui.compose.levels

data class LockedItemData(
    val level: Int,
    val asset: Int,
    val isLocked: Boolean
)

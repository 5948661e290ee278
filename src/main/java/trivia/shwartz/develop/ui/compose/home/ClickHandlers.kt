/*
 * Groups click callbacks into one value that can be passed as a single argument; two callbacks
 * receive the clicked category or memory option, the rest take none.
 */
package trivia.shwartz.develop.ui.compose.home

import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.persistent.model.Category

/**
 * As a data class, equality compares each lambda by reference, so an instance rebuilt with new
 * lambdas is unequal to the previous one.
 */
data class ClickHandlers(
    val onMainCategoryClicked: (Category) -> Unit,
    val onToMemoryOfClicked: (GameRepository.ToMemoryOf) -> Unit,
    val onCompetitiveGameClicked: () -> Unit,
    val onPlayAndLearnClicked: () -> Unit,
    val onShowLeaderBoardClicked: () -> Unit,
    val onChallengeGameClicked: () -> Unit,
    val onSettingsClick: () -> Unit
)

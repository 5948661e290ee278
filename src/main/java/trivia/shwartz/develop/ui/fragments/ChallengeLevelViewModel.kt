/*
 * Runs the level-selection screen. On creation it fetches the user's progress and publishes it as
 * ShowLevels. A level click fetches that level's questions and publishes either ShowNextLevel or
 * ShowCompletedLevel. Every result goes through the single action LiveData, so the view reacts
 * only to its latest value, and both fetches run inside networkRequest.
 */
package trivia.shwartz.develop.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.model.IBasicQuestion

@HiltViewModel
class ChallengeLevelViewModel @Inject constructor(
    val gameController: GameController
) : BaseViewModel() {

    sealed class Action {
        data class ShowLevels(val userLevel: Int, val totalLevel: Int) : Action()
        data class ShowCompletedLevel(val questions: List<IBasicQuestion>) : Action()
        data class ShowNextLevel(val questions: List<IBasicQuestion>) : Action()
    }

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> get() = _action

    init {
        networkRequest {
            gameController.getUserLevel().let {
                // The level is clamped to at least 1, so a reported level of 0 is shown as level
                // 1, while total is passed through unchanged.
                _action.value = Action.ShowLevels(max(it.level.toInt(), 1), it.total.toInt())
            }
        }
    }

    fun onLevelClicked(userLevel: Int, level: Int) {
        // The levels shown now are set again after the click's action, so a recreated view shows
        // them instead of opening the level once more.
        val levels = _action.value
        networkRequest {
            gameController.getQuestionsForLevel(level).let {
                // Only the user's current level opens as the next level; any other clicked level,
                // whether lower or higher, produces ShowCompletedLevel with the same questions.
                if (userLevel == level) {
                    _action.value = Action.ShowNextLevel(it)
                } else {
                    _action.value = Action.ShowCompletedLevel(it)
                }
            }
            _action.value = levels
        }
    }
}

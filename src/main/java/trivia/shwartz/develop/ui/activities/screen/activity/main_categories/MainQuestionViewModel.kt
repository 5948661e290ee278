/*
 * Reads the question bundle from the launching intent and publishes it once, as a list of
 * questions, through the ShowQuestions action, which the activity observes.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

@HiltViewModel
class MainQuestionViewModel @Inject constructor(): ViewModel() {

    /**
     * Only this view model writes the mutable holder, and observers get the read-only action view.
     */
    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> get() = _action

    /**
     * Emits nothing if the QUESTIONS extra is missing, so the screen stays without a navigation
     * graph.
     */
    fun init(intent: Intent){
        // The value is set directly, so init must run on the main thread.
        intent.getBundleExtra(QUESTIONS)?.let { bundle ->
            bundle.toListIBasicQuestions().let { questions ->
                _action.value = Action.ShowQuestions(questions)
            }
        }
    }

    /**
     * Sealed, so the activity's when can cover every case; ShowQuestions is currently the only
     * one.
     */
    sealed class Action {
        data class ShowQuestions(val questions: List<IBasicQuestion>) : Action()
    }

}

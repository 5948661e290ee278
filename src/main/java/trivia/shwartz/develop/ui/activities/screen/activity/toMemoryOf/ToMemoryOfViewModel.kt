/*
 * Exposes a read-only action LiveData backed by a private mutable one, the same pattern
 * SearchViewModel uses for its screen.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ToMemoryOfViewModel @Inject constructor() : ViewModel() {

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> = _action

    sealed class Action

}

/*
 * An empty view model that Hilt can create; it holds no state.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChallengeViewModel @Inject constructor() : ViewModel()

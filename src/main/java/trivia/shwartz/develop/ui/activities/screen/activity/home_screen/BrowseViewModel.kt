/*
 * A view model with no members that Hilt builds through its injected constructor.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.home_screen

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrowseViewModel @Inject constructor() : ViewModel()

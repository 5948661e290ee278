/*
 * Runs the waiting screen for an invitation game. On view creation it makes the back button close
 * the whole activity, observes the view model's single outcome and then calls play(), while a
 * pulsing animation and a "looking for game" status run. A GameFound outcome navigates to the game
 * screen, passing the shared game state and its questions converted into a bundle. A
 * NoGameAvailable outcome hides the animation and shows a no-game message instead.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.WaitingInvitationBinding
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.GameLobbyViewModel.Action
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(Fragment::class)
class GameLobbyFragment : Hilt_GameLobbyFragment() {

    private val viewModel by viewModels<GameLobbyViewModel>()
    private lateinit var binding: WaitingInvitationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = WaitingInvitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed. Back finishes the activity rather than popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        // The observer is bound to the view lifecycle, so it gets results only while the view is
        // at least started. A later view receives the last action that was set.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                Action.NoGameAvailable -> {
                    binding.waitingAnimation.visibility = View.GONE
                    binding.status.text = getString(R.string.no_game_found)
                }
                is Action.GameFound -> findNavController().navigate(
                    GameLobbyFragmentDirections.waitingScreenToGame(
                        action.gameState,
                        action.gameState.completedGame.questions.run { toBasicQuestions() }.run { toBundle() }
                    )
                )
            }
        }
        // The observer is registered first, so no outcome of play() is lost.
        viewModel.play()

        // Each cycle shrinks the indicator to 30% of its size and back to full size over 1000 ms,
        // repeating for as long as the animation runs.
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            binding.waitingAnimation,
            PropertyValuesHolder.ofFloat("scaleX", 1f, .3f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, .3f, 1f))
        scaleDown.duration = 1000
        scaleDown.repeatCount = ObjectAnimator.INFINITE
        scaleDown.start()
        // A result delivered once the view starts replaces this text.
        binding.status.text = getString(R.string.looking_for_game)
    }
}

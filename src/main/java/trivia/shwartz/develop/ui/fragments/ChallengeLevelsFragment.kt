/*
 * Shows the challenge level picker. A progress bar stays up until the view model emits ShowLevels,
 * which fills a Compose view with Levels. A level click is passed to the view model along with the
 * user's level and shows a loading indicator. The next action then either navigates within the
 * graph to the challenge questions or starts MainQuestionsScreenActivity, and the questions are
 * turned into a Bundle in both cases.
 */
package trivia.shwartz.develop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.databinding.ChallengeQuestionsLevelBinding
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.compose.levels.Levels
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(BaseFragment::class)
class ChallengeLevelsFragment : Hilt_ChallengeLevelsFragment<ChallengeLevelViewModel>() {

    /**
     * Set in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: ChallengeQuestionsLevelBinding

    override val viewModel: ChallengeLevelViewModel by viewModels()

    /**
     * Lazy so that the controller is looked up on the first navigation, when the fragment is
     * attached, and not when the fragment is constructed.
     */
    private val navigation by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = ChallengeQuestionsLevelBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // It is cleared only when a ShowLevels action arrives.
        binding.progressBar?.visibility = View.VISIBLE

        // This observer and the one below both receive every action. Each one handles its own
        // cases and ignores the rest.
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when(action) {
                is ChallengeLevelViewModel.Action.ShowLevels -> {
                    binding.progressBar?.visibility = View.GONE
                    binding.loadingIndicator?.visibility = View.GONE
                    // The click handler captures action.userLevel from this emission, so a later
                    // ShowLevels replaces both the content and the captured level.
                    binding.levels?.setContent {
                        Levels(
                            userLevel = action.userLevel,
                            totalLevels = action.totalLevel,
                            onLevelClick = {
                                viewModel.onLevelClicked(
                                    userLevel = action.userLevel,
                                    level = it
                                )

                                binding.loadingIndicator?.visibility = View.VISIBLE
                            }
                        )
                    }
                }
                else -> {}
            }
        }

        viewModel.action.observe(viewLifecycleOwner) { action ->
            when(action) {
                is ChallengeLevelViewModel.Action.ShowNextLevel -> {
                    // Hides the indicator that the level click turned on, before leaving the
                    // screen.
                    binding.loadingIndicator?.visibility = View.GONE
                    val direction = ChallengeLevelsFragmentDirections.fromLevelsToChallengeQuestions(
                        action.questions.toBundle()
                    )
                    navigation.navigate(direction)
                }
                is ChallengeLevelViewModel.Action.ShowCompletedLevel -> {
                    binding.loadingIndicator?.visibility = View.GONE
                    val intent = MainQuestionsScreenActivity.getIntent(
                        context = requireContext(),
                        bundle = action.questions.toBundle()
                    )
                    startActivity(intent)
                }
                else -> {}
            }
        }
    }
}

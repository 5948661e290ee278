/*
 * Shows the game-mode chooser: a Compose screen hosted in a view-binding layout, driven by state
 * flows and one-shot actions from ChooseGameViewModel. Compose collects the view model's state
 * flows and draws either a full-screen loader or MainScreen. Most clicks are forwarded to the view
 * model, which answers through its action LiveData. The observer then opens other activities,
 * starts Google sign-in or a sign-in resolution, attaches Games popups to the Compose holder, or
 * shows a failure dialog. The binding must be set as content before the Compose holder is used.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.gms.games.Games
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Singleton
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.ChoosePlayModeBinding
import trivia.shwartz.develop.mvp.questions.view.fragments.BaseGoogleFragment
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.QuestionTheme
import trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeActivity
import trivia.shwartz.develop.ui.activities.screen.activity.home_screen.HomeBrowseActivity
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.InvitationActivity
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.activities.screen.activity.settings.SettingsActivity
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.CONTENT
import trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfActivity
import trivia.shwartz.develop.ui.compose.home.ClickHandlers
import trivia.shwartz.develop.ui.compose.home.MainScreen
import trivia.shwartz.develop.ui.utils.toBundle

@AndroidEntryPoint(AppCompatActivity::class)
@Singleton
class ActivityChooseGameMode : Hilt_ActivityChooseGameMode() {

    private lateinit var binding: ChoosePlayModeBinding
    internal val viewModel: ChooseGameViewModel by viewModels()
    /**
     * The launcher is created in a field initializer, so it is registered before the activity
     * starts, as the Activity Result API requires. Only RESULT_OK results reach the view model; a
     * cancelled sign-in is ignored.
     */
    private val googleSignIn: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result data is passed on with !!, so an OK result is expected to carry an
                // intent.
                viewModel.onGoogleSignInResult(result.data!!)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating and setting the binding first makes binding.mainQuestionHolderCompose, and the
        // R.id.main_question_holder_compose lookup used for Games popups, available.
        binding = ChoosePlayModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.mainQuestionHolderCompose.apply {
            setContent {
                QuestionTheme {
                    // This is true only while the current challengeAction value is exactly the
                    // ShowChallengeLoadingIndicator subtype; any other value hides the challenge
                    // spinner.
                    val showChallengeLoadingIndicator =
                        viewModel.challengeAction.collectAsState().value is ChooseGameViewModel.ChallengeAction.ShowChallengeLoadingIndicator
                    val showLoading = viewModel.isLoadingMainContent.collectAsState().value
                    val mainCategoryLoading = viewModel.mainCategoryLoading.collectAsState().value
                    val mainCategory = viewModel.mainCategoryAction.collectAsState().value
                    val toMemoryOf = viewModel.toMemoryOfAction.collectAsState().value
                    // While isLoadingMainContent is true, the loader replaces MainScreen entirely,
                    // so no click handler is reachable until loading ends.
                    if (showLoading) {
                        LoadingContentComponent()
                    } else {
                        // The memorial click is the only handler that starts an activity itself,
                        // passing the clicked item under the CONTENT key. All other handlers defer
                        // to the view model, which decides the next action.
                        MainScreen(
                            mainCategory,
                            toMemoryOf,
                            showChallengeLoadingIndicator,
                            mainCategoryLoading.isLoading,
                            ClickHandlers(
                                onMainCategoryClicked = { category ->
                                    viewModel.onMainCategoryClicked(category)
                                },
                                onToMemoryOfClicked = { memorial ->
                                    val intent =
                                        Intent(this@ActivityChooseGameMode, ToMemoryOfActivity::class.java)
                                    intent.putExtra(CONTENT, memorial)
                                    startActivity(intent)
                                },
                                onCompetitiveGameClicked = { viewModel.onCompetitiveGameClicked() },
                                onPlayAndLearnClicked = { viewModel.onPlayAndLearnClicked() },
                                onShowLeaderBoardClicked = { viewModel.onShowLeaderBoardClicked() },
                                onChallengeGameClicked = { viewModel.onChallengeGameClicked() },
                                onSettingsClick = { viewModel.onSettingClicked() }
                            )
                        )
                    }
                }

                // Each emitted event is read through contentIfNotHandled. Any value that matches
                // no branch, including null, falls to the else branch and does nothing.
                viewModel.action.observe(this@ActivityChooseGameMode) { event ->
                    when (val action = event.contentIfNotHandled) {
                        is ChooseGameViewModel.Action.ShowConnectingDialog -> {
                            // A Games client is built for the account carried by the action, so
                            // connection popups appear over the Compose holder view.
                            val gamesClient =
                                Games.getGamesClient(this@ActivityChooseGameMode, action.account)
                            gamesClient.setViewForPopups(this@ActivityChooseGameMode.findViewById(R.id.main_question_holder_compose))
                        }

                        is ChooseGameViewModel.Action.ShowFailedToSignInToGoogleAccountNoResolution -> showFailedToLoginDialog()
                        is ChooseGameViewModel.Action.ShowFailedToSignInToGoogleAccount -> {
                            // The request code GOOGLE_RES tags the resolution result. If the result or
                            // status is null, no resolution is started and nothing is shown.
                            action.signInResult?.status?.startResolutionForResult(this@ActivityChooseGameMode, BaseGoogleFragment.GOOGLE_RES)
                        }

                        is ChooseGameViewModel.Action.ShowSignInActivity -> {
                            // The chosen sign-in intent is started through the launcher registered
                            // above. Its OK result returns to onGoogleSignInResult, closing the
                            // sign-in loop.
                            googleSignIn.launch(action.intent)
                        }

                        is ChooseGameViewModel.Action.ShowMainCategory -> {
                            // The question list is packed into a Bundle with toBundle so it can
                            // travel inside the intent to MainQuestionsScreenActivity.
                            showGameScreen(action.questions)
                        }

                        // ShowSettings, ShowCompetitiveGame and SearchClicked are matched by value
                        // without is, so the view model emits them as single objects.
                        ChooseGameViewModel.Action.ShowSettings -> {
                            showSettingsActivity()
                        }

                        is ChooseGameViewModel.Action.ShowChallengeGameScreen -> {
                            showChallengeGameScreen()
                        }

                        is ChooseGameViewModel.Action.ShowLeaderBoard -> {
                            showLeaderBoard(action.intent)
                        }

                        ChooseGameViewModel.Action.ShowCompetitiveGame -> {
                            startActivity(Intent(this@ActivityChooseGameMode, InvitationActivity::class.java))
                        }

                        ChooseGameViewModel.Action.SearchClicked -> {
                            startActivity(Intent(this@ActivityChooseGameMode, HomeBrowseActivity::class.java))
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Only the intent from ChallengeActivity.getIntent is needed; the challenge screen receives no
     * data from here.
     */
    private fun showChallengeGameScreen() {
        val intent = ChallengeActivity.getIntent(this)
        startActivity(intent)
    }

    /**
     * The settings screen is opened on its SETTINGS page through SettingsActivity's own intent
     * factory.
     */
    private fun showSettingsActivity() {
        val intent =
            SettingsActivity.getIntent(this, SettingsActivity.Companion.Screen.SETTINGS)
        startActivity(intent)
    }

    private fun showGameScreen(questions: List<IBasicQuestion>) {
        val intent = MainQuestionsScreenActivity.getIntent(this, questions.toBundle())
        startActivity(intent)
    }

    /**
     * Used when sign-in fails with no resolution. The OK button has no listener, so tapping it
     * just closes the dialog.
     */
    internal fun showFailedToLoginDialog() {
        AlertDialog.Builder(this@ActivityChooseGameMode)
            .setMessage(getString(R.string.failed_to_connect))
            .setNeutralButton("OK", null)
            .show()
    }

    /**
     * The intent comes ready-made from the view model's ShowLeaderBoard action.
     */
    private fun showLeaderBoard(intent: Intent) {
        // The leaderboard result comes back tagged with request code RC_LEADERBOARD_UI.
        startActivityForResult(intent, BaseGoogleFragment.RC_LEADERBOARD_UI)
    }
}

@Composable
private fun LoadingContentComponent() {
    // The column centres its children both ways: the overlaid spinner and logo first, then the
    // loading text below them.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box stacks its children: the 140 dp spinner ring is drawn first and the 135 dp-wide
        // logo over it, both centred, so the logo sits inside the ring.
        Box(
            modifier = Modifier
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(140.dp)
                    .align(Alignment.Center),
                strokeWidth = 8.dp,
            )
            Image(
                painter = painterResource(id = R.drawable.trivia_icon),
                contentDescription = "Logo",
                modifier = Modifier
                    .width(135.dp)
                    .align(Alignment.Center)
            )
        }
        // The loading text sits under the box and is centred horizontally within the column.
        Text(
            text = stringResource(id = R.string.loading_text),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Renders the loader inside QuestionTheme for the IDE preview only; it is not called at runtime.
 */
@Preview(showBackground = true)
@Composable
private fun LoadingPreview() {
    QuestionTheme {
        LoadingContentComponent()
    }
}

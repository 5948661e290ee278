/*
 * Shows the settings screen and turns actions from SettingsViewModel into on-screen effects:
 * opening a mail app, switching the Google Play button between connect and disconnect, or starting
 * the sign-in flow. Clicks are passed back to the view model, which decides the next action. The
 * sign-in result comes back through onActivityResult, keyed by the shared RC_SIGN_IN code, and is
 * handed to the view model.
 */
package trivia.shwartz.develop.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import trivia.shwartz.develop.R
import trivia.shwartz.develop.databinding.SettingsFragmentBinding
import trivia.shwartz.develop.mvp.questions.view.fragments.BaseGoogleFragment

/**
 * With an explicit base class, Hilt expects this class to extend the generated
 * Hilt_SettingsFragment, which performs the injection.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {
    companion object {
        const val TAG = "SettingsFragment"
    }

    /**
     * Scoped to this fragment and created lazily on first access, so it survives configuration
     * changes.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    private lateinit var binding: SettingsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is only touched while the view exists.
        settingsViewModel.action.observe(viewLifecycleOwner) { action ->
            when(action) {
                is SettingsViewModel.Action.SendEmail -> {
                    val uri = Uri.parse("mailto:${action.email}")
                        .buildUpon()
                        .build()
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                    // email.
                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                }
                SettingsViewModel.Action.ShowGoogleConnectButton -> {
                    showConnectedView()
                }
                SettingsViewModel.Action.ShowGoogleDisconnectButton -> {
                    showDisconnectedView()
                }
                is SettingsViewModel.Action.SignInFailed -> {
                    // A failed sign-in shows the same state as ShowGoogleConnectButton.
                    showConnectedView()
                }
                is SettingsViewModel.Action.SignInRequired -> {
                    // The result returns to onActivityResult below under the same request code.
                    startActivityForResult(action.intent, BaseGoogleFragment.RC_SIGN_IN)
                }
            }

        }
        binding.contactDeveloper.setOnClickListener {
            settingsViewModel.onContactDeveloperClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RC_SIGN_IN is the request code used when starting the Google sign-in flow. A cancelled flow
        // without data is passed on as an empty intent, which reads as a failed sign-in.
        if(requestCode == BaseGoogleFragment.RC_SIGN_IN) {
            settingsViewModel.onGoogleSignInResult(data ?: Intent())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each helper replaces the button's single click listener, so its handler stays matched to the
     * text it shows.
     */
    private fun showConnectedView() {
        binding.connectDisconnectGooglePlay.setOnClickListener{
            settingsViewModel.onConnectClicked()
        }
        binding.connectDisconnectGooglePlay.setText(getString(R.string.connect_to_google_play))
    }

    private fun showDisconnectedView() {
        binding.connectDisconnectGooglePlay.setText(getString(R.string.disconnect_from_google_play))
        binding.connectDisconnectGooglePlay.setOnClickListener{
            settingsViewModel.onDisconnectClicked()
        }
    }
}

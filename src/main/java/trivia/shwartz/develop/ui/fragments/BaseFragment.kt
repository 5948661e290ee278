/*
 * Base for fragments whose view model extends BaseViewModel: once the view exists, it watches the
 * view model's networkRequest stream and turns each reported failure into a dialog. A retryable
 * failure lets the user resend the same call, while an unrecoverable one only lets the user leave
 * the screen.
 */
package trivia.shwartz.develop.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import trivia.shwartz.develop.R

abstract class BaseFragment<T : BaseViewModel> : Fragment() {
    /**
     * Subclasses supply this, and it must be ready by onViewCreated, where it is first read.
     */
    abstract val viewModel: T
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * This will observe on the viewmodel.networkRequest live data to tell us when there's some network
         * error and we should display a dialog to the user about it, with the option to retry.
         */
        viewModel.networkRequest.observe(viewLifecycleOwner) { networkRequest ->
            if (networkRequest == BaseViewModel.NetworkRequest.UnrecoverableNetworkError)
            {
                AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                    .setTitle(R.string.network_failure)
                    .setMessage(R.string.network_failure_msg)
                    .setPositiveButton(R.string.ok) { _, _ ->
                        requireActivity().onBackPressed()
                    }
                    .create()
                    .show()
            }
            else if (networkRequest is BaseViewModel.NetworkRequest.TryAgainV2<*>) {
                // Retrying passes back the failed lambda, and resubmitNetworkRequest raises
                // callAttempts each time, so after three offered retries the next failure becomes
                // UnrecoverableNetworkError.
                AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                    .setTitle(R.string.network_failure)
                    .setMessage(R.string.network_failure_msg)
                    .setPositiveButton(R.string.try_again) { _, _ ->
                        viewModel.resubmitNetworkRequest(networkRequest.networkCall)
                    }
                    .create()
                    .show()
            }
        }
    }
}

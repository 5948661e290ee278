package trivia.shwartz.develop.ui.activities.google

import android.content.Intent
import trivia.shwartz.develop.ui.activities.BaseContractor

/**
 * The contracts of a screen that signs in to a Google account, and its presenter.
 */
interface GoogleContractor {
    interface IGoogleAccountPresenter : BaseContractor.BasePresenter {
        fun onGoogleSignInResult(data: Intent)
    }

    interface IGoogleAccountView<PRESENTER : IGoogleAccountPresenter> : BaseContractor.BaseIView<PRESENTER> {
        fun showSignInActivity(intent: Intent)
    }
}

package trivia.shwartz.develop.mvp.questions.view.fragments

import android.content.Intent
import trivia.shwartz.develop.ui.activities.google.GoogleContractor

open class BaseGoogleFragment<PRESENTER : GoogleContractor.IGoogleAccountPresenter> :
    BaseFragment<PRESENTER>(), GoogleContractor.IGoogleAccountView<PRESENTER>{

    /**
     * Request codes for activity results. Only RC_SIGN_IN is handled in this class.
     */
    companion object{
        const val RC_SIGN_IN = 1234
        const val RC_LEADERBOARD_UI = 9876
        const val GOOGLE_RES = 2345
    }

    override fun showSignInActivity(intent: Intent) {
        startActivityForResult(intent, RC_SIGN_IN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == RC_SIGN_IN){
            // The sign-in data is forwarded whatever the resultCode; a cancelled flow without data
            // is forwarded as an empty intent, which reads as a failed sign-in. Other codes go to
            // the superclass.
            mPresenter.onGoogleSignInResult(data ?: Intent())
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

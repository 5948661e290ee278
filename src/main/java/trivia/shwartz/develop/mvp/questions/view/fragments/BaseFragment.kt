/*
 * Base for fragments that hold a presenter. post runs work on the activity's UI thread while the
 * fragment is resumed, and otherwise queues it for onResume. The presenter is attached once an
 * activity exists and is detached on each onStop.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments

import android.widget.Toast
import androidx.fragment.app.Fragment
import java.util.ArrayList
import trivia.shwartz.develop.ui.activities.BaseContractor

abstract class BaseFragment<PRESENTER : BaseContractor.BasePresenter>
    : Fragment(), BaseContractor.BaseIView<PRESENTER> {

    private var mPendingResumeTask = ArrayList<Runnable>()
    lateinit var mPresenter: PRESENTER

    override fun post(function: () -> Unit) {
        if(isResumed){
            if(activity != null)
                (activity)?.runOnUiThread { function() }
        }else{
            // Work posted while not resumed waits here until onResume.
            mPendingResumeTask.add(Runnable { function.invoke() })
        }
    }

    override fun setPresenter(presenter: PRESENTER) {
        mPresenter = presenter
        if(activity != null){
            mPresenter.onAttach()
        }else{
            post { mPresenter.onAttach() }
        }
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        for(pending in mPendingResumeTask){
            // Each queued task is posted again, so it runs only if the fragment is resumed by
            // then.
            post { pending.run() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Tasks still queued at pause are dropped.
        mPendingResumeTask.clear()
    }

    override fun onStop() {
        super.onStop()
        // This throws if onStop comes before setPresenter, because mPresenter is lateinit.
        mPresenter.onDetach()
    }

}

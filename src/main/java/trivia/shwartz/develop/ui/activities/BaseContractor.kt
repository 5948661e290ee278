package trivia.shwartz.develop.ui.activities

/**
 * The contracts between a screen (view) and its presenter.
 */
interface BaseContractor {
    interface BasePresenter {
        fun onAttach()
        fun onDetach()
    }

    interface BaseIView<PRESENTER : BasePresenter> {
        fun post(function: () -> Unit)
        fun setPresenter(presenter: PRESENTER)
        fun showToastMessage(message: String)
    }
}

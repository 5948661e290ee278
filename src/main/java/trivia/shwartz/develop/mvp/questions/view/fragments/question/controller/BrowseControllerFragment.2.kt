package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerComponentConfig
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerRoute
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Design-time preview only: fixed sample values, no-op callbacks and the success animation hidden,
 * so it renders without a view model or game data.
 */
@Preview
@Composable
fun BrowseControllerPreview() {
    QuestionsControllerRoute(
        QuestionsControllerComponentConfig(
            10,
            0,
            false,
            IBasicQuestion.QuestionType.SELECT_ONE,
            "Question",
            listOf("Option 1", "Option 2", "Option 3", "Option 4"),
            "https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png",
            R.color.colorPrimaryDark,
            0f,
            false,
            false,
            0
        ),
        {},
        {},
        {},
        {},
        {},
        {},
        BaseQuestionsControllerViewModel.SuccessAnimationState.HideSuccessAnimation
    )
}

/*
 * Turns a QuestionsControllerComponentConfig into one question composable by passing its fields
 * through. The caller's progress slot and answer callback reach every layout unchanged.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Body for one question page. It picks the layout from config.questionType.
 */
@Composable
fun questionPagerContent(
    config: QuestionsControllerComponentConfig,
    progress: @Composable () -> Unit,
    onAnswerUpdated: (String) -> Unit,
    onNextQuestionTapped: () -> Unit,
) {
    // Title, options, image and progress go to every branch, so changes to those config fields
    // affect all three layouts.
    when (config.questionType) {
        // The only branch given onNextQuestionTapped, and it gets no flip flag or background
        // colour.
        IBasicQuestion.QuestionType.FILL_THE_MISSING -> FillTheMissingComposable(
            title = config.title,
            answers = config.options,
            image = config.image,
            progressBar = progress,
            onAnswered = onAnswerUpdated,
            onNextQuestionTapped = onNextQuestionTapped,
        )

        // colorResource is itself composable, so the backgroundCardColor resource id becomes a
        // Color here during composition.
        IBasicQuestion.QuestionType.ARRANGE -> ArrangeQuestionComposable(
            title = config.title,
            flip = config.animateAnswer,
            answers = config.options,
            image = config.image,
            flippedBackgroundColor = colorResource(config.backgroundCardColor),
            progressBar = progress,
            onAnswered = onAnswerUpdated,
        )

        // Answers leave only through onAnswered; this layout gets no next-question callback.
        IBasicQuestion.QuestionType.SELECT_ONE -> BasicQuestionComposable(
            title = config.title,
            flip = config.showNextButton,
            answers = config.options,
            image = config.image,
            flippedBackgroundColor = colorResource(config.backgroundCardColor),
            progressBar = progress,
            onAnswered = onAnswerUpdated,
        )
    }
}

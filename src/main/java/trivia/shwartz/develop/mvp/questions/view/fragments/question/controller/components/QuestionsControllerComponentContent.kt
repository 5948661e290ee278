package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.CoroutineScope
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Body for one question page. It picks the layout from config.questionType and re-fires
 * onPageChanged per page index.
 */
private class QuestionsControllerComponentContent(
  private val config: QuestionsControllerComponentConfig,
  private val onPageChanged: () -> Unit,
  private val progress: @Composable () -> Unit,
  private val onAnswerUpdated: (String) -> Unit,
  private val onNextQuestionTapped: () -> Unit,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Runs the body unless the bits report the parameters unchanged and the composer allows
    // skipping.
    if (
        (changed and 0b1011) != 0b0010 || !composer.skipping
    )  {
      // Start and end are gated on the same check, so trace events stay paired.
      if (isTraceInProgress()) {
        traceEventStart(
            -2074505460,
            changed,
            -1,
            "trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.QuestionsControllerComponent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuestionsControllerComposable.kt:137)",
        )
      }

      val pageIndex = config.pageIndex
      // Runs onPageChanged again whenever the page index changes
      val onPageChangedEffect: suspend CoroutineScope.() -> Unit = remember(onPageChanged) {
        { onPageChanged.invoke() }
      }
      // Keyed on pageIndex and the effect. A new key cancels the running coroutine and starts
      // another, while an unchanged index leaves it alone.
      LaunchedEffect(
          pageIndex,
          onPageChangedEffect,
          composer,
          0b01000000,
      )

      when(config.questionType) {
  IBasicQuestion.QuestionType.FILL_THE_MISSING -> {
// Each branch opens a group with its own key, so switching question type replaces the content
// instead of reusing another type's slots.
composer.startReplaceableGroup(839864309)
val title = config.title
val options = config.options
val image = config.image
val progressComponent = progress
// Remembered per callback, so the child gets the same lambda instance until onAnswerUpdated
// changes.
val onAnswerUpdate = remember(onAnswerUpdated) {
          { answer: String ->
            onAnswerUpdated.invoke(answer)
          }
        }
val onNextTapped = remember(onNextQuestionTapped) {
          { onNextQuestionTapped.invoke() }
        }
FillTheMissingComposable(
        title = title,
        options = options,
        image = image,
        progress = progressComponent,
        onAnswerUpdate = onAnswerUpdate,
        onNextQuestionTapped = onNextTapped,
        composer = composer,
        changed = 3136,
    )
composer.endReplaceableGroup()
}
  IBasicQuestion.QuestionType.ARRANGE -> {
composer.startReplaceableGroup(839863050)
val title = config.title
val animateAnswer = config.animateAnswer
val options = config.options
val image = config.image
// colorResource is composable, so it is resolved here with this composer.
val backgroundCardColor = colorResource(config.backgroundCardColor, composer, 0)
val progressComponent = progress
val onAnswerUpdate = remember(onAnswerUpdated) {
          { answer: String ->
            onAnswerUpdated.invoke(answer)
          }
        }
ArrangeQuestionComposable(
        title = title,
        animateAnswer = animateAnswer,
        options = options,
        image = image,
        backgroundCardColor = backgroundCardColor,
        progress = progressComponent,
        onAnswerUpdate = onAnswerUpdate,
        composer = composer,
        changed = 197120,
    )
composer.endReplaceableGroup()
}
  IBasicQuestion.QuestionType.SELECT_ONE -> {
composer.startReplaceableGroup(839863677)
val title = config.title
val showNextButton = config.showNextButton
val options = config.options
val image = config.image
val backgroundCardColor = colorResource(config.backgroundCardColor, composer, 0)
val progressComponent = progress
val onAnswerUpdate = remember(onAnswerUpdated) {
          { answer: String ->
            onAnswerUpdated.invoke(answer)
          }
        }
BasicQuestionComposable(
        title = title,
        showNextButton = showNextButton,
        options = options,
        image = image,
        backgroundCardColor = backgroundCardColor,
        progress = progressComponent,
        onAnswerUpdate = onAnswerUpdate,
        composer = composer,
        changed = 197120,
    )
composer.endReplaceableGroup()
}
  else -> {
// Any other question type emits an empty group and renders nothing.
composer.startReplaceableGroup(839864779)
composer.endReplaceableGroup()
}
}

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
    else {
      // Parameters unchanged: the group's earlier output is kept as is.
      composer.skipToGroupEnd()
    }
  }
}

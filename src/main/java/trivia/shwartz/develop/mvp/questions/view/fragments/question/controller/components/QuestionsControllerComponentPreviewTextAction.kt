package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

/**
 * Ignores the answer string it receives; nothing is recorded.
 */
internal object QuestionsControllerComponentPreviewTextAction : Function1<String, Unit> {
  override operator fun invoke(it: String) {
  }
}

/*
 * Singleton one-String function object; invoke ignores the answer it receives.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

internal object QuestionsControllerComponentPreviewTextAction : (String) -> Unit {
  override operator fun invoke(answer: String) {
  }
}

/*
 * Singleton no-argument function object; calling it has no effect.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

internal object ControllerButtonsPreviewEmptyAction2 : () -> Unit {
  override operator fun invoke() {
  }
}

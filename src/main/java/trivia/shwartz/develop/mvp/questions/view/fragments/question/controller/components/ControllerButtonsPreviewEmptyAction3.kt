/*
 * Singleton no-argument function object; calling it has no effect.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components

internal object ControllerButtonsPreviewEmptyAction3 : () -> Unit {
  override operator fun invoke() {
  }
}

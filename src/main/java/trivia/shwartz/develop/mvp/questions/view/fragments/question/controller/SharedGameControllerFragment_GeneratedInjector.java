/*
 * Declares one method that takes a SharedGameControllerFragment to be injected.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

public interface SharedGameControllerFragment_GeneratedInjector {
  void injectSharedGameControllerFragment(SharedGameControllerFragment sharedGameControllerFragment);
}

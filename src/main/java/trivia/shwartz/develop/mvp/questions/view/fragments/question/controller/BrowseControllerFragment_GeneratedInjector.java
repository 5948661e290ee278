/*
 * Declares the member-injection entry point that takes a BrowseControllerFragment.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

public interface BrowseControllerFragment_GeneratedInjector {
  void injectBrowseControllerFragment(BrowseControllerFragment browseControllerFragment);
}

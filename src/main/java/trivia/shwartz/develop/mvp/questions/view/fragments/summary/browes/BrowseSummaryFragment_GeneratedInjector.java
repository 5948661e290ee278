/*
 * Declares the call that injects dependencies into a BrowseSummaryFragment instance.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes;

public interface BrowseSummaryFragment_GeneratedInjector {
  void injectBrowseSummaryFragment(BrowseSummaryFragment browseSummaryFragment);
}

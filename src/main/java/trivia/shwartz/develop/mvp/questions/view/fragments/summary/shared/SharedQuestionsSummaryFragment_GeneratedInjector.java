/*
 * Declares the call that performs member injection into a SharedQuestionsSummaryFragment.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

public interface SharedQuestionsSummaryFragment_GeneratedInjector {
  void injectSharedQuestionsSummaryFragment(SharedQuestionsSummaryFragment sharedQuestionsSummaryFragment);
}

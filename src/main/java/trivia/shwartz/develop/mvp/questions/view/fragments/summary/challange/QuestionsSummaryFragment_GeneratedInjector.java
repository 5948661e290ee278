package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange;

/**
 * Injection entry point for {@link QuestionsSummaryFragment}.
 */
public interface QuestionsSummaryFragment_GeneratedInjector {
  /**
   * Called to fill the fragment's injected fields; the fragment must be attached before injection.
   */
  void injectQuestionsSummaryFragment(QuestionsSummaryFragment fragment);
}

/*
 * Offers the summary screen's single navigation action by delegating to
 * SharedDirections.globalToSharedNew.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared;

import androidx.navigation.NavDirections;

import trivia.shwartz.develop.SharedDirections;

public class SharedQuestionsSummaryFragmentDirections {
  private SharedQuestionsSummaryFragmentDirections() {
  }

  public static NavDirections globalToSharedNew() {
    return SharedDirections.globalToSharedNew();
  }
}

/*
 * Declares the hook a Dagger component uses to inject a SearchActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}

/*
 * Declares the one hook a Dagger component uses to inject a MainQuestionsScreenActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories;

public interface MainQuestionsScreenActivity_GeneratedInjector {
  void injectMainQuestionsScreenActivity(MainQuestionsScreenActivity mainQuestionsScreenActivity);
}

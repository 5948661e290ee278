/*
 * Declares the method Hilt uses to inject dependencies into a ChallengeActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity;

public interface ChallengeActivity_GeneratedInjector {
  void injectChallengeActivity(ChallengeActivity unsafeChallengeActivity);
}

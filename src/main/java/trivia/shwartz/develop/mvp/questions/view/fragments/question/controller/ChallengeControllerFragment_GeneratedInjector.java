/*
 * Declares the hook through which Hilt injects a ChallengeControllerFragment's dependencies.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

/**
 * MVP : view
 */
public interface ChallengeControllerFragment_GeneratedInjector {
  void injectChallengeControllerFragment(ChallengeControllerFragment challengeControllerFragment);
}

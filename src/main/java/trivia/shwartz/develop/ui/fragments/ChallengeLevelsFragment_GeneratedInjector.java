/*
 * Declares the method Hilt's fragment component implements to inject dependencies into a
 * ChallengeLevelsFragment.
 */
package trivia.shwartz.develop.ui.fragments;

public interface ChallengeLevelsFragment_GeneratedInjector {
  void injectChallengeLevelsFragment(ChallengeLevelsFragment challengeLevelsFragment);
}

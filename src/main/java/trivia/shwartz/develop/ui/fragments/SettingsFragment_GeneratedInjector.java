/*
 * Declares the method Hilt's fragment component implements to inject dependencies into a
 * SettingsFragment.
 */
package trivia.shwartz.develop.ui.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}

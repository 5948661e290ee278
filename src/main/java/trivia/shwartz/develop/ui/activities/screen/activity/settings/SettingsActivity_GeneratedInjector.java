/*
 * Declares the hook a Dagger component uses to inject a SettingsActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}

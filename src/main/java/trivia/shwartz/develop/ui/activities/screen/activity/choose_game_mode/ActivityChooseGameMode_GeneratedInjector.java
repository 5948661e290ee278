/*
 * Declares the method Hilt uses to inject dependencies into an ActivityChooseGameMode.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode;

public interface ActivityChooseGameMode_GeneratedInjector {
  void injectActivityChooseGameMode(ActivityChooseGameMode unsafeActivityChooseGameMode);
}

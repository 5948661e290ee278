/*
 * Declares the method Hilt uses to inject dependencies into a GameLobbyFragment.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting;

public interface GameLobbyFragment_GeneratedInjector {
  void injectGameLobbyFragment(GameLobbyFragment unsafeGameLobbyFragment);
}

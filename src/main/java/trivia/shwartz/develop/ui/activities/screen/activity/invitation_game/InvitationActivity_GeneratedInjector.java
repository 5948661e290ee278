/*
 * Declares the method Hilt uses to inject dependencies into an InvitationActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game;

public interface InvitationActivity_GeneratedInjector {
  void injectInvitationActivity(InvitationActivity unsafeInvitationActivity);
}

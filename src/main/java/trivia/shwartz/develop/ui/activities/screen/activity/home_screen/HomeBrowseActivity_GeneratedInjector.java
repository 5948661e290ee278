/*
 * Declares the method Hilt uses to inject dependencies into a HomeBrowseActivity.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.home_screen;

public interface HomeBrowseActivity_GeneratedInjector {
  void injectHomeBrowseActivity(HomeBrowseActivity unsafeHomeBrowseActivity);
}

/*
 * Declares the hook a Dagger component uses to inject a MainCategoriesFragment.
 */
package trivia.shwartz.develop.ui.activities.screen.fragment.home_screen_category;

public interface MainCategoriesFragment_GeneratedInjector {
  void injectMainCategoriesFragment(MainCategoriesFragment mainCategoriesFragment);
}

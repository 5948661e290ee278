/*
 * Supplies MainQuestionViewModel instances to Dagger. Both get() and newInstance() build a new
 * view model with no arguments, while create() hands back one shared factory.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories;

import dagger.internal.Factory;

public final class MainQuestionViewModel_Factory implements Factory<MainQuestionViewModel> {
  @Override
  public MainQuestionViewModel get() {
    return newInstance();
  }

  public static MainQuestionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainQuestionViewModel newInstance() {
    return new MainQuestionViewModel();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the single factory is
   * built lazily and JVM class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MainQuestionViewModel_Factory INSTANCE = new MainQuestionViewModel_Factory();
  }
}

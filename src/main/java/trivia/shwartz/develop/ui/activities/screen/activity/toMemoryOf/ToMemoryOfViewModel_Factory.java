/*
 * Creates ToMemoryOfViewModel instances with a no-argument constructor. A single lazily built
 * factory is shared through create(), and every get() returns a new view model.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf;

import dagger.internal.Factory;

public final class ToMemoryOfViewModel_Factory implements Factory<ToMemoryOfViewModel> {
  @Override
  public ToMemoryOfViewModel get() {
    return newInstance();
  }

  public static ToMemoryOfViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToMemoryOfViewModel newInstance() {
    return new ToMemoryOfViewModel();
  }

  /**
   * Holder idiom: INSTANCE is created only on the first create() call, and class loading
   * guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final ToMemoryOfViewModel_Factory INSTANCE = new ToMemoryOfViewModel_Factory();
  }
}

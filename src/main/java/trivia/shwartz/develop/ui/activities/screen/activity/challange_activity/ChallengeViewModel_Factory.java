/*
 * Supplies ChallengeViewModel instances to Dagger through one shared factory object, because the
 * view model's constructor takes no dependencies.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  @Override
  public ChallengeViewModel get() {
    // Each call builds a fresh view model; only the factory is shared, never the instance.
    return newInstance();
  }

  public static ChallengeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeViewModel newInstance() {
    return new ChallengeViewModel();
  }

  // The holder creates the single factory the first time create() runs, because JVM class
  // initialization is lazy and thread-safe.
  private static final class InstanceHolder {
    private static final ChallengeViewModel_Factory INSTANCE = new ChallengeViewModel_Factory();
  }
}

/*
 * Factory that supplies KeyModule's class-name string to Dagger. create hands out one shared
 * instance held in InstanceHolder. Both get and the static provide call KeyModule.provide and pass
 * its result through a non-null check before returning it.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowseSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrowseSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BrowseSummaryViewModel_HiltModules.KeyModule.provide());
  }

  // This holder class is loaded only on the first create call, so INSTANCE is built lazily and
  // once, under the JVM's class-initialization rules.
  private static final class InstanceHolder {
    private static final BrowseSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowseSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

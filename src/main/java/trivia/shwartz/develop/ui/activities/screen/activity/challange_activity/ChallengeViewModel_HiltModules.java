/*
 * Registers ChallengeViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * keys.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.challange_activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChallengeViewModel_HiltModules {
  private ChallengeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide returns; renaming the class or
     * changing one string without the other leaves the map and the key set out of step.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeViewModel")
    public abstract ViewModel binds(ChallengeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeViewModel";
    }
  }
}

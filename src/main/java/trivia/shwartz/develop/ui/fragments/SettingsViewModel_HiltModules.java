/*
 * Registers SettingsViewModel for Hilt's ViewModel injection. BindsModule enters it into the map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set. Both modules have private constructors, so Dagger uses only their annotated methods.
 */
package trivia.shwartz.develop.ui.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.fragments.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.fragments.SettingsViewModel";
    }
  }
}

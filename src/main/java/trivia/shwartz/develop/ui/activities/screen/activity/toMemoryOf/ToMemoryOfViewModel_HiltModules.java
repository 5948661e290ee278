/*
 * Registers ToMemoryOfViewModel with Hilt by class-name key. BindsModule maps that name to the
 * view model, and KeyModule adds the same name to the key set. The two strings must agree for a
 * lookup to succeed.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ToMemoryOfViewModel_HiltModules {
  private ToMemoryOfViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value without writing a provider method.
     */
    @Binds
    @IntoMap
    @StringKey("trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfViewModel")
    public abstract ViewModel binds(ToMemoryOfViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf.ToMemoryOfViewModel";
    }
  }
}

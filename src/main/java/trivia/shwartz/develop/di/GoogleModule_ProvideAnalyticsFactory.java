/*
 * Supplies FirebaseAnalytics by passing a Context from its provider to
 * GoogleModule.provideAnalytics and rejecting a null result. The work is done in the static
 * provideAnalytics, and get() only fetches the Context first.
 */
package trivia.shwartz.develop.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final GoogleModule module;

  private final Provider<Context> contextProvider;

  public GoogleModule_ProvideAnalyticsFactory(GoogleModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // No result is held, so repeated get() calls reach the module each time.
    return provideAnalytics(module, contextProvider.get());
  }

  public static GoogleModule_ProvideAnalyticsFactory create(GoogleModule module,
      Provider<Context> contextProvider) {
    return new GoogleModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideAnalytics(GoogleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }
}

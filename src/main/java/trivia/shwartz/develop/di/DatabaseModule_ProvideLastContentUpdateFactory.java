/*
 * Supplies a LastContentUpdate by delegating to DatabaseModule.provideLastContentUpdate with a
 * Context taken from its provider. A null result from the module is rejected with an exception at
 * injection time.
 */
package trivia.shwartz.develop.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trivia.shwartz.develop.persistent.LastContentUpdate;

public final class DatabaseModule_ProvideLastContentUpdateFactory implements Factory<LastContentUpdate> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideLastContentUpdateFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LastContentUpdate get() {
    // Nothing is cached here, so each get() asks the provider for a Context and calls the module
    // again.
    return provideLastContentUpdate(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideLastContentUpdateFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideLastContentUpdateFactory(module, contextProvider);
  }

  public static LastContentUpdate provideLastContentUpdate(DatabaseModule instance,
      Context context) {
    // The static form lets callers that already hold a module and Context skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLastContentUpdate(context));
  }
}

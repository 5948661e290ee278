/*
 * Supplies the app's MainDatabase by delegating to DatabaseModule.provideDatabase. Each get()
 * fetches a Context and a LastContentUpdate from their providers and passes them with the module
 * to the static provideDatabase. That method rejects a null result, so a module that returns null
 * fails when the database is injected rather than on first use.
 */
package trivia.shwartz.develop.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trivia.shwartz.develop.persistent.LastContentUpdate;
import trivia.shwartz.develop.persistent.room.MainDatabase;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MainDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LastContentUpdate> lastContentUpdateProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<LastContentUpdate> lastContentUpdateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.lastContentUpdateProvider = lastContentUpdateProvider;
  }

  @Override
  public MainDatabase get() {
    // This class keeps no instance, so every get() runs the module method again with freshly
    // fetched dependencies.
    return provideDatabase(module, contextProvider.get(), lastContentUpdateProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<LastContentUpdate> lastContentUpdateProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider, lastContentUpdateProvider);
  }

  public static MainDatabase provideDatabase(DatabaseModule instance, Context context,
      LastContentUpdate lastContentUpdate) {
    // checkNotNullFromProvides throws if the module returns null and otherwise returns the same
    // object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, lastContentUpdate));
  }
}

/*
 * Supplies a GoogleGameManager by passing a Context from its provider to
 * QuestionModule.provideGoogleGameManager. get() fetches the Context, and the static
 * provideGoogleGameManager makes the call and throws if the module returns null.
 */
package trivia.shwartz.develop.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import trivia.shwartz.develop.controllers.GoogleGameManager;

public final class QuestionModule_ProvideGoogleGameManagerFactory implements Factory<GoogleGameManager> {
  private final QuestionModule module;

  private final Provider<Context> contextProvider;

  public QuestionModule_ProvideGoogleGameManagerFactory(QuestionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleGameManager get() {
    // Every call fetches a fresh Context from the provider and calls the module again, since this
    // class stores no result.
    return provideGoogleGameManager(module, contextProvider.get());
  }

  public static QuestionModule_ProvideGoogleGameManagerFactory create(QuestionModule module,
      Provider<Context> contextProvider) {
    return new QuestionModule_ProvideGoogleGameManagerFactory(module, contextProvider);
  }

  public static GoogleGameManager provideGoogleGameManager(QuestionModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleGameManager(context));
  }
}

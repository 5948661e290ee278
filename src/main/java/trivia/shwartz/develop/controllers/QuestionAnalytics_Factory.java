package trivia.shwartz.develop.controllers;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionAnalytics_Factory implements Factory<QuestionAnalytics> {
  private final Provider<FirebaseAnalytics> fbaProvider;

  public QuestionAnalytics_Factory(Provider<FirebaseAnalytics> fbaProvider) {
    this.fbaProvider = fbaProvider;
  }

  @Override
  public QuestionAnalytics get() {
    // FirebaseAnalytics is fetched from the provider on each get(), and a new QuestionAnalytics
    // wraps whatever instance it returns.
    return newInstance(fbaProvider.get());
  }

  public static QuestionAnalytics_Factory create(Provider<FirebaseAnalytics> fbaProvider) {
    return new QuestionAnalytics_Factory(fbaProvider);
  }

  public static QuestionAnalytics newInstance(FirebaseAnalytics fba) {
    return new QuestionAnalytics(fba);
  }
}

/*
 * Builds a QuestionAnalytics for Dagger around a FirebaseAnalytics instance: get fetches it from
 * the provider on each call, and newInstance wraps it in a new QuestionAnalytics.
 */
package trivia.shwartz.develop.controllers;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionAnalytics_Factory implements Factory<QuestionAnalytics> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public QuestionAnalytics_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public QuestionAnalytics get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get is called, so FirebaseAnalytics is
   * resolved lazily.
   */
  public static QuestionAnalytics_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new QuestionAnalytics_Factory(firebaseAnalyticsProvider);
  }

  public static QuestionAnalytics newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new QuestionAnalytics(firebaseAnalytics);
  }
}

/*
 * Dagger factory that creates a new RandomPositiveFeedback from the Application supplied by its
 * provider.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RandomPositiveFeedback_Factory implements Factory<RandomPositiveFeedback> {
  private final Provider<Application> applicationProvider;

  public RandomPositiveFeedback_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RandomPositiveFeedback get() {
    // The Application is resolved on each call, and each call returns a new
    // RandomPositiveFeedback.
    return newInstance(applicationProvider.get());
  }

  public static RandomPositiveFeedback_Factory create(Provider<Application> applicationProvider) {
    // Stores the provider only. No RandomPositiveFeedback is built until get() is called.
    return new RandomPositiveFeedback_Factory(applicationProvider);
  }

  public static RandomPositiveFeedback newInstance(Application application) {
    return new RandomPositiveFeedback(application);
  }
}

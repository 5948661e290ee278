/*
 * Supplies ExecuteApiCall objects to Dagger: get and newInstance each build a fresh instance,
 * while create hands out one shared factory held lazily in InstanceHolder.
 */
package trivia.shwartz.develop.api;

import dagger.internal.Factory;

public final class ExecuteApiCall_Factory implements Factory<ExecuteApiCall> {
  @Override
  public ExecuteApiCall get() {
    return newInstance();
  }

  public static ExecuteApiCall_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecuteApiCall newInstance() {
    return new ExecuteApiCall();
  }

  private static final class InstanceHolder {
    private static final ExecuteApiCall_Factory INSTANCE = new ExecuteApiCall_Factory();
  }
}

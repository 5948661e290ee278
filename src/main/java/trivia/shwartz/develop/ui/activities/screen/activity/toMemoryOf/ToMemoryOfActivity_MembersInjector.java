/*
 * Injects a ToMemoryOfViewModel into the vm field of a ToMemoryOfActivity. The injector holds one
 * view model provider. Each injectMembers call fetches a view model from it and assigns it through
 * injectVm.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.toMemoryOf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToMemoryOfActivity_MembersInjector implements MembersInjector<ToMemoryOfActivity> {
  private final Provider<ToMemoryOfViewModel> vmProvider;

  public ToMemoryOfActivity_MembersInjector(Provider<ToMemoryOfViewModel> vmProvider) {
    this.vmProvider = vmProvider;
  }

  public static MembersInjector<ToMemoryOfActivity> create(
      Provider<ToMemoryOfViewModel> vmProvider) {
    return new ToMemoryOfActivity_MembersInjector(vmProvider);
  }

  @Override
  public void injectMembers(ToMemoryOfActivity instance) {
    // One get() per injection; ToMemoryOfViewModel_Factory, if bound here, returns a new view
    // model on each call.
    injectVm(instance, vmProvider.get());
  }

  public static void injectVm(ToMemoryOfActivity instance, ToMemoryOfViewModel vm) {
    instance.vm = vm;
  }
}

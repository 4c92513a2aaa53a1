/*
 * Injects the EtcListViewModel into an EtcSelectDialog: injectMembers reads the provider once per
 * call and writes the value straight into the dialog's field.
 */
package kr.obdafen.bandi.etcselect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EtcSelectDialog_MembersInjector implements MembersInjector<EtcSelectDialog> {
  private final Provider<EtcListViewModel> etcListViewModelProvider;

  public EtcSelectDialog_MembersInjector(Provider<EtcListViewModel> etcListViewModelProvider) {
    this.etcListViewModelProvider = etcListViewModelProvider;
  }

  public static MembersInjector<EtcSelectDialog> create(
      Provider<EtcListViewModel> etcListViewModelProvider) {
    return new EtcSelectDialog_MembersInjector(etcListViewModelProvider);
  }

  @Override
  public void injectMembers(EtcSelectDialog instance) {
    injectEtcListViewModel(instance, etcListViewModelProvider.get());
  }

  /**
   * Static, so a caller can set the field from a view model it already holds without going through
   * a provider.
   */
  public static void injectEtcListViewModel(EtcSelectDialog instance,
      EtcListViewModel etcListViewModel) {
    instance.etcListViewModel = etcListViewModel;
  }
}

/*
 * Fills the coreService field of a UserInfoViewModel from a Dagger Provider. Each injectMembers
 * call fetches one instance from the provider and passes it to the static injectCoreService, which
 * assigns the package-private field directly.
 */
package kr.obdafen.bandi.userinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.core.BandiRepository;

public final class UserInfoViewModel_MembersInjector implements MembersInjector<UserInfoViewModel> {
  private final Provider<BandiRepository> coreServiceProvider;

  public UserInfoViewModel_MembersInjector(Provider<BandiRepository> coreServiceProvider) {
    this.coreServiceProvider = coreServiceProvider;
  }

  public static MembersInjector<UserInfoViewModel> create(
      Provider<BandiRepository> coreServiceProvider) {
    return new UserInfoViewModel_MembersInjector(coreServiceProvider);
  }

  @Override
  public void injectMembers(UserInfoViewModel instance) {
    injectCoreService(instance, coreServiceProvider.get());
  }

  public static void injectCoreService(UserInfoViewModel instance, BandiRepository coreService) {
    instance.coreService = coreService;
  }
}

/*
 * Dagger members injector that sets three fields on a MainViewModel: a broadcast view model, a
 * user-info view model and a start-activity-count observable. create wraps the three providers in
 * a new injector. injectMembers resolves each provider once, in that order, and passes the value
 * to a static setter that writes the field directly. The setters are public and static, so each
 * field can also be set alone with a ready-made value.
 */
package kr.obdafen.bandi.main;

import io.reactivex.Observable;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Resolved at every injectMembers call; whether view models share this instance depends only on
   * the provider.
   */
  private final Provider<BroadcastViewModel> broadcastViewModelProvider;

  private final Provider<UserInfoViewModel> userInfoViewModelProvider;

  /**
   * A raw Observable provider, so its element type is not checked at compile time.
   */
  private final Provider<Observable> startActivityCountObservableProvider;

  public MainViewModel_MembersInjector(Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> startActivityCountObservableProvider) {
    this.broadcastViewModelProvider = broadcastViewModelProvider;
    this.userInfoViewModelProvider = userInfoViewModelProvider;
    this.startActivityCountObservableProvider = startActivityCountObservableProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<BroadcastViewModel> broadcastViewModelProvider,
      Provider<UserInfoViewModel> userInfoViewModelProvider,
      Provider<Observable> startActivityCountObservableProvider) {
    return new MainViewModel_MembersInjector(broadcastViewModelProvider, userInfoViewModelProvider, startActivityCountObservableProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // If a get() throws, the fields set before it stay assigned and the ones after it are left
    // unchanged.
    injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    injectUserInfoViewModel(instance, userInfoViewModelProvider.get());
    injectStartActivityCountObservable(instance, startActivityCountObservableProvider.get());
  }

  public static void injectBroadcastViewModel(MainViewModel instance,
      BroadcastViewModel broadcastViewModel) {
    instance.broadcastViewModel = broadcastViewModel;
  }

  public static void injectUserInfoViewModel(MainViewModel instance,
      UserInfoViewModel userInfoViewModel) {
    instance.userInfoViewModel = userInfoViewModel;
  }

  public static void injectStartActivityCountObservable(MainViewModel instance,
      Observable startActivityCountObservable) {
    // Stores the observable reference as given and does not subscribe to it here.
    instance.startActivityCountObservable = startActivityCountObservable;
  }
}

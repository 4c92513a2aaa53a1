/*
 * Fills the main screen's view models with objects the test controls. When the app's BaseObject
 * injector hands over a screen object, injectScreen checks its runtime type and sets its members
 * through the generated MembersInjector classes. The repository, userInfo and broadcast fields
 * start unset and are public, so a test must assign them before any view model that takes them is
 * injected; a field still unset is injected as null. The broadcast and main view models each get
 * new PublishSubjects that are not stored anywhere, so only the view model that holds one can emit
 * on it.
 */
package kr.obdafen.bandi;

import baseobject.BaseObject;
import io.reactivex.subjects.PublishSubject;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel;
import kr.obdafen.bandi.bookinfo.BookInfoViewModel_MembersInjector;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;
import kr.obdafen.bandi.broadcast.BroadcastViewModel_MembersInjector;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.main.MainViewModel_MembersInjector;
import kr.obdafen.bandi.userinfo.UserInfoViewModel;
import kr.obdafen.bandi.userinfo.UserInfoViewModel_MembersInjector;
import logging.Logger2;

/**
 * Test application for the main screen's view models: it injects the broadcast, user, main and book
 * view models with the repository and the view models that the test sets on it.
 */
public class MainScreenApp extends StandInApp {
    /**
     * Given to both the broadcast and the user-info view models as their core service, so both
     * send requests through the same repository.
     */
    public BandiRepository repository;
    public UserInfoViewModel userInfo;
    public BroadcastViewModel broadcast;

    @Override
    protected void injectScreen(BaseObject target) {
        // The checks run in this order and stop at the first match; an object of any other type
        // passes through with nothing injected.
        if (target instanceof BroadcastViewModel) {
            BroadcastViewModel vm = (BroadcastViewModel) target;
            BroadcastViewModel_MembersInjector.injectLogger(vm, () -> Logger2.tag("test"));
            BroadcastViewModel_MembersInjector.injectCoreService(vm, repository);
            BroadcastViewModel_MembersInjector.injectUserInfoViewModel(vm, userInfo);
            BroadcastViewModel_MembersInjector.injectPlayerDataObservable(vm, PublishSubject.create());
            BroadcastViewModel_MembersInjector.injectLoginObservable(vm, PublishSubject.create());
        } else if (target instanceof UserInfoViewModel) {
            UserInfoViewModel_MembersInjector.injectCoreService((UserInfoViewModel) target, repository);
        } else if (target instanceof MainViewModel) {
            MainViewModel vm = (MainViewModel) target;
            // The main and book-info view models get the broadcast field itself, not a new view
            // model, so once a test sets it they share one broadcast view model.
            MainViewModel_MembersInjector.injectBroadcastViewModel(vm, broadcast);
            MainViewModel_MembersInjector.injectUserInfoViewModel(vm, userInfo);
            MainViewModel_MembersInjector.injectStartActivityCountObservable(vm, PublishSubject.create());
        } else if (target instanceof BookInfoViewModel) {
            BookInfoViewModel_MembersInjector.injectBroadcastViewModel((BookInfoViewModel) target, broadcast);
        }
    }
}

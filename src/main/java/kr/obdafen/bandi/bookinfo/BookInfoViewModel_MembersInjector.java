/*
 * Fills BookInfoViewModel's broadcastViewModel field from a provider, calling the provider's get
 * once per injectMembers call.
 */
package kr.obdafen.bandi.bookinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.obdafen.bandi.broadcast.BroadcastViewModel;

public final class BookInfoViewModel_MembersInjector implements MembersInjector<BookInfoViewModel> {
    private final Provider<BroadcastViewModel> broadcastViewModelProvider;

    public BookInfoViewModel_MembersInjector(Provider<BroadcastViewModel> broadcastViewModelProvider) {
        this.broadcastViewModelProvider = broadcastViewModelProvider;
    }

    public static MembersInjector<BookInfoViewModel> create(Provider<BroadcastViewModel> broadcastViewModelProvider) {
        return new BookInfoViewModel_MembersInjector(broadcastViewModelProvider);
    }

    @Override
    public void injectMembers(BookInfoViewModel instance) {
        injectBroadcastViewModel(instance, broadcastViewModelProvider.get());
    }

    public static void injectBroadcastViewModel(BookInfoViewModel instance, BroadcastViewModel broadcastViewModel) {
        // Writes the package-visible field directly; loadBooks reads it, so injection must happen
        // before loadBooks.
        instance.broadcastViewModel = broadcastViewModel;
    }
}

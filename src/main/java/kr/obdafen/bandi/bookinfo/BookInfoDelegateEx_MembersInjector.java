/*
 * Sets the injectable fields of a BookInfoDelegateEx from four providers. The analytics service
 * goes through the base class's injector, then the book-info view model, the main view model and
 * the top navigation view model go through this class's static inject methods. Each provider's get
 * is called once per injectMembers call, so whether instances are shared depends on the providers.
 * The static methods write the fields directly, which works because BookInfoDelegateEx declares
 * them package-visible and this class is in the same package.
 */
package kr.obdafen.bandi.bookinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import navigation.TopNavigationViewModel;
import kr.obdafen.bandi.analytics.AnalyticsService;
import kr.obdafen.bandi.main.MainViewModel;
import kr.obdafen.bandi.widget.BaseDelegateEx_MembersInjector;

public final class BookInfoDelegateEx_MembersInjector implements MembersInjector<BookInfoDelegateEx> {
    /**
     * The providers are stored as given and queried only when injectMembers runs.
     */
    private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

    private final Provider<BookInfoViewModel> bookInfoViewModelProvider;

    private final Provider<MainViewModel> mainViewModelProvider;

    private final Provider<TopNavigationViewModel> topNavigationViewModelProvider;

    public BookInfoDelegateEx_MembersInjector(
        Provider<AnalyticsService> baseAnalyticsServiceProvider,
        Provider<BookInfoViewModel> bookInfoViewModelProvider,
        Provider<MainViewModel> mainViewModelProvider,
        Provider<TopNavigationViewModel> topNavigationViewModelProvider) {
        this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
        this.bookInfoViewModelProvider = bookInfoViewModelProvider;
        this.mainViewModelProvider = mainViewModelProvider;
        this.topNavigationViewModelProvider = topNavigationViewModelProvider;
    }

    /**
     * Factory that does the same as the constructor, returned under the MembersInjector interface.
     */
    public static MembersInjector<BookInfoDelegateEx> create(
        Provider<AnalyticsService> baseAnalyticsServiceProvider,
        Provider<BookInfoViewModel> bookInfoViewModelProvider,
        Provider<MainViewModel> mainViewModelProvider,
        Provider<TopNavigationViewModel> topNavigationViewModelProvider) {
        return new BookInfoDelegateEx_MembersInjector(
            baseAnalyticsServiceProvider,
            bookInfoViewModelProvider,
            mainViewModelProvider,
            topNavigationViewModelProvider);
    }

    @Override
    public void injectMembers(BookInfoDelegateEx instance) {
        // All four fields are set here, and createView later reads three of them plus the
        // analytics service, so injectMembers must complete before the view is built.
        BaseDelegateEx_MembersInjector.injectBaseAnalyticsService(instance, baseAnalyticsServiceProvider.get());
        injectBookInfoViewModel(instance, bookInfoViewModelProvider.get());
        injectMainViewModel(instance, mainViewModelProvider.get());
        injectTopNavigationViewModel(instance, topNavigationViewModelProvider.get());
    }

    /**
     * topNavigationViewModel 설정
     * @param instance instance
     * @param topNavigationViewModel topNavigationViewModel
     */
    public static void injectTopNavigationViewModel(BookInfoDelegateEx instance, TopNavigationViewModel topNavigationViewModel) {
        // Assigns the value as given, with no null check; the same holds for the other inject
        // methods.
        instance.topNavigationViewModel = topNavigationViewModel;
    }

    public static void injectBookInfoViewModel(BookInfoDelegateEx instance, BookInfoViewModel bookInfoViewModel) {
        // createView calls loadBooks and setBookListener on this, so it must be set first.
        instance.bookInfoViewModel = bookInfoViewModel;
    }

    /**
     * mainViewModel 설정
     * @param instance instance
     * @param mainViewModel mainViewModel
     */
    public static void injectMainViewModel(BookInfoDelegateEx instance, MainViewModel mainViewModel) {
        // Stored for the delegate; createView does not read it.
        instance.mainViewModel = mainViewModel;
    }
}

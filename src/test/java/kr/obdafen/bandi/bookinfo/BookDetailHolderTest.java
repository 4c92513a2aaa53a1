package kr.obdafen.bandi.bookinfo;

import android.app.Application;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import baseobject.BaseObject;
import books.BookItem;
import component.AppComponent;
import kr.obdafen.bandi.StandInApp;
import kr.obdafen.bandi.base.util.ToastUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tap on a book row of the book-info list: a book with a detail link opens it, one without shows
 * a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BookDetailHolderTest.TestApp.class)
public class BookDetailHolderTest {

    /** The taps need nothing injected. */
    public static class TestApp extends StandInApp {
        @Override
        protected void injectScreen(BaseObject target) {
        }
    }

    private Application app;
    private final List<String> opened = new ArrayList<>();
    // Held here: the view model keeps its listener weakly.
    private final BookDetailCallback page = (code, name, url) -> opened.add(code + " " + url);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ToastUtils.init(app);
    }

    @After
    public void tearDown() {
        // Lets the toast queue (static in ToastUtils) finish for the next test.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** Binds the book to a row as the adapter does and runs what the row's click runs. */
    private void tapRowOf(BookItem book) {
        BookInfoViewModel books = new BookInfoViewModel(app);
        books.setBookListener(page);
        BookDetailHolder row = new BookDetailHolder();
        // Set by hand, because TestApp.injectScreen injects nothing.
        row.bookService = AppComponent.from(books);
        // The row gets its book only through bindBook, the same path the adapter uses.
        new BookInfoViewHolder(new View(app), row).bindBook(book);

        row.loadDetail();
        // Runs whatever the tap posted to the main looper before the assertions read it.
        ShadowLooper.idleMainLooper();
    }

    private static BookItem book(String link) {
        BookItem book = new BookItem();
        book.code = "BK1";
        book.name = "라디오와 함께 읽는 책";
        // The detail link is carried in imageUrl, so the second test blanks this field to get the
        // no-link toast.
        book.imageUrl = link;
        return book;
    }

    @Test
    public void tapOnABookWithADetailLinkOpensIt() {
        tapRowOf(book("http://127.0.0.1/book/BK1"));

        // One entry, formatted by the page callback as code, a space, then the link.
        assertEquals("[BK1 http://127.0.0.1/book/BK1]", opened.toString());
    }

    @Test
    public void tapOnABookWithoutADetailLinkShowsAToast() {
        tapRowOf(book(""));

        assertTrue(opened.isEmpty());
        assertEquals("등록된 도서 상세정보가 없습니다.", ShadowToast.getTextOfLatestToast());
    }
}

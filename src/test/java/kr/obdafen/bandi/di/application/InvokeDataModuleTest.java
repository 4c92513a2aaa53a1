package kr.obdafen.bandi.di.application;

import android.net.Uri;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.DefaultInvokeValue;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;

/** The bus: what is posted under one BridgeAction key reaches that key's subscribers only. */
@RunWith(RobolectricTestRunner.class)
public class InvokeDataModuleTest {

    @Test
    public void valuePostedUnderAKeyReachesThatKeysSubscribersOnly() {
        // Wired as the generated component wires them: one module, its providers per key.
        InvokeDataModule module = new InvokeDataModule();
        // Raw types. The observer is the posting side, and all three come from the same module.
        Observer invokeUriObserver = InvokeDataModule_ProvideInvokeDataObserverFactory.create(module).get();
        Observable invokeUriObservable = InvokeDataModule_ProvideInvokeDataObservableFactory.create(module).get();
        Observable askInvokeUriObservable = InvokeDataModule_ProvideAskInvokeDataObservableFactory.create(module).get();

        TestObserver<Object> invokeUris = new TestObserver<>();
        TestObserver<Object> askInvokeUris = new TestObserver<>();
        invokeUriObservable.subscribe(invokeUris);
        askInvokeUriObservable.subscribe(askInvokeUris);

        Uri uri = Uri.parse("ebsbandi://onair?mediaCode=B");
        invokeUriObserver.onNext(uri);

        // A subscriber first gets the key's seed value, then what was posted.
        invokeUris.assertValues(DefaultInvokeValue.EMPTY_URI, uri);
        // The other key only holds its own seed and never sees the uri.
        askInvokeUris.assertValues(Pair.create("", ""));

        // A later subscriber (a screen opened afterwards) still gets the last posted value.
        TestObserver<Object> late = new TestObserver<>();
        invokeUriObservable.subscribe(late);
        // Only the latest value is replayed; the seed is not.
        late.assertValues(uri);
    }
}

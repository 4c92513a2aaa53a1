/*
 * Checks that RunnableChangeCallback, built from a plain Runnable, runs once for each change
 * reported by an ObservableArrayList and stops running once it is removed from the list.
 */
package app.binding.adapters;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ObservableArrayList;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Each change of an observable list reaches the callback registered on it, until it is removed. */
public class RunnableChangeCallbackTest {

    @Test
    public void listChangesReachRegisteredCallback() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        AtomicInteger runs = new AtomicInteger();
        RunnableChangeCallback callback = RunnableChangeCallback.of(runs::incrementAndGet);
        list.addOnListChangedCallback(callback);

        list.add("a");
        list.addAll(Arrays.asList("b", "c"));
        list.set(0, "z");
        list.remove("b");
        list.clear();
        // Five calls give five runs: addAll of two items notifies once as a single range insert,
        // and clear on the two remaining items notifies once as a single range removal.
        assertEquals(5, runs.get());

        list.removeOnListChangedCallback(callback);
        list.add("d");
        assertEquals(5, runs.get());
    }
}

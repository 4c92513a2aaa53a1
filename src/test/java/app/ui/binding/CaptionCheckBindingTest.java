package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.caption.CaptionViewState;

/**
 * A caption row inflated from its layout finds its view, and a change to an observable of its state shows
 * on that view once the scheduled rebind has run.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptionCheckBindingTest {

    @Test
    public void observableChangeShowsAfterRebind() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_player_caption, null, false);
        CaptionCheckBinding binding = new CaptionCheckBinding(null, root);
        // The layout's root is the check box itself, with no wrapping view.
        assertEquals(root, binding.checkBox);

        CaptionViewState state = new CaptionViewState();
        state.player.set("first line");
        binding.setCaption(state);
        // Observable changes reach the views only through a rebind scheduled on the main looper,
        // so each check idles it first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first line", binding.checkBox.getText().toString());
        assertFalse(binding.checkBox.isChecked());

        // The row is checked while start < current index < end.
        state.currentIndex.set(5);
        // Right after the set, the view still shows the old state; only the scheduled rebind
        // updates it.
        assertFalse(binding.checkBox.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.checkBox.isChecked());

        state.player.set("second line");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second line", binding.checkBox.getText().toString());
    }
}

/*
 * Checks that binding one MediaItem into PlayerListAdapter shows its title and subtitle: the item
 * is submitted, a holder is created and bound, and the text is read from the row's data binding
 * after the main looper has run.
 */
package kr.obdafen.bandi.playerlist;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.ui.binding.PlayerListItemBaseBinding;
import media.MediaItem;

import static org.junit.Assert.assertEquals;

/**
 * A row of the play list in the narrow layout shows the programme's title and subtitle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerListAdapterTest {

    @Test
    public void aRowShowsTheProgrammesTitleAndSubtitle() {
        Application app = RuntimeEnvironment.getApplication();
        PlayerListAdapter adapter = new PlayerListAdapter(null);
        adapter.submitList(Collections.singletonList(MediaItem.builder().title("다시 듣기 1").subTitle("1강")
                .imageUrl("http://127.0.0.1/thumb/L1.png").build()));
        // The FrameLayout serves only as the parent for inflating the row; view type 0 is passed.
        PlayerListViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);

        adapter.onBindViewHolder(row, 0);
        // Idling runs work posted to the main thread, so bound values are in the views before they
        // are read.
        ShadowLooper.idleMainLooper();

        // The binding attached to the row's view gives typed access to its title and subtitle
        // views.
        PlayerListItemBaseBinding shown = DataBindingUtil.getBinding(row.itemView);
        assertEquals("다시 듣기 1", shown.titleView.getText().toString());
        assertEquals("1강", shown.subtitleView.getText().toString());
    }
}

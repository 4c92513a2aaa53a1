/*
 * Supplies the pages of the top channel pager. Each page is an item_top_channel binding wired to
 * the shared BroadcastViewModel and MainViewModel, plus its own MainState for that position. Only
 * the size of the item list matters here, since setItems copies the list and getCount reports its
 * size. Each page view is its own key object. destroyItem disposes the page's MainState before it
 * removes the view.
 */
package kr.obdafen.bandi.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui.binding.AbstractMainBinding;

import baseobject.BaseObject;

import kr.obdafen.bandi.R;
import kr.obdafen.bandi.broadcast.BroadcastViewModel;

public class BroadcastPagerAdapter extends PagerAdapter implements BaseObject {
    /**
     * Each of these drawable tables has four entries, one per page in the same order, so pageCount
     * is 4.
     */
    private static final int[] imageResIds = new int[]{R.drawable.visual_broadcast_list_01, R.drawable.visual_broadcast_list_02, R.drawable.visual_broadcast_list_03, R.drawable.visual_broadcast_list_04};
    private static final int pageCount = imageResIds.length;
    private static final int[] inactiveImageResIds = new int[]{R.drawable.visual_broadcast_list_01_bottom_mask, R.drawable.visual_broadcast_list_02_bottom_mask, R.drawable.visual_broadcast_list_03_bottom_mask, R.drawable.visual_broadcast_list_04_bottom_mask};
    private static final int[] activeImageResIds = new int[]{R.drawable.visual_broadcast_list_01_bottom, R.drawable.visual_broadcast_list_02_bottom, R.drawable.visual_broadcast_list_03_bottom, R.drawable.visual_broadcast_list_04_bottom};
    private static final int[] selectedImageResIds = new int[]{R.drawable.visual_broadcast_list_01_bottom_selected, R.drawable.visual_broadcast_list_02_bottom_selected, R.drawable.visual_broadcast_list_03_bottom_selected, R.drawable.visual_broadcast_list_04_bottom_selected};
    private final Context context;
    /**
     * This is a private copy of the list, replaced only through setItems. Later changes to the
     * caller's list do not reach the pager until setItems is called again.
     */
    private final List items = new ArrayList();

    @Inject
    BroadcastViewModel broadcastViewModel;

    @Inject
    MainViewModel mainViewModel;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only views made by instantiateItem carry an AbstractMainBinding. For those, the per-page
        // MainState is disposed first and then the view is detached. A View with any other binding
        // returns without reaching super.
        if (object instanceof View) {
            View view = (View) object;
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (binding instanceof AbstractMainBinding) {
                ((AbstractMainBinding) binding).getMainState().dispose();
                container.removeView(view);
                return;
            }
            return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The page count is the size of the copied list, and the items themselves are never read
        // when a page is built.
        return this.items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A negative position skips the inflation and is passed to the base class.
        if (position >= 0) {
            // Because attachToParent is true, the inflated root is already inside the container.
            // That is why no addView follows.
            AbstractMainBinding binding = (AbstractMainBinding) DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_top_channel, container, true);
            binding.setBroadcastState(this.broadcastViewModel);
            binding.setPlaybackViewModel(this.mainViewModel);
            // Each page gets a fresh MainState keyed by its position, and destroyItem disposes it
            // again.
            binding.setMainState(new MainState(position, this.mainViewModel, this.broadcastViewModel));
            binding.closeButton.setBackgroundResource(R.drawable.visual_broadcast_list_close);
            binding.shadowView.setBackgroundResource(R.drawable.visual_broadcast_list_shadow);

            return binding.getRoot();
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the root view itself, so an identity check is
        // enough to match them.
        return view == object;
    }

    /**
     * The list is cleared before copying, so the call replaces the contents rather than appending
     * to them. A null argument would fail in addAll, which is why PagerBindingAdapters passes an
     * empty list instead. notifyDataSetChanged makes the pager read getCount again.
     */
    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BroadcastPagerAdapter(Context context, BroadcastViewModel broadcastViewModel, MainViewModel mainViewModel) {
        // The adapter keeps the application context rather than the one passed in, so it holds no
        // reference to a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;

        this.broadcastViewModel = broadcastViewModel;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}

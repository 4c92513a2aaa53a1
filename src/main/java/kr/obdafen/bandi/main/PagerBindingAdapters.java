/*
 * Pushes an ObservableArrayList into a ViewPager whose adapter is a BroadcastPagerAdapter. A null
 * list becomes an empty one, and pagers with other adapters are left unchanged.
 */
package kr.obdafen.bandi.main;

import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class PagerBindingAdapters {

    public static void setPagerItems(ViewPager viewPager, ObservableArrayList items) {
        ArrayList list = items;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof BroadcastPagerAdapter) {
            // setItems passes the list to ArrayList.addAll, which throws on null. An empty list
            // instead clears the pages.
            if (items == null) {
                list = new ArrayList();
            }
            ((BroadcastPagerAdapter) adapter).setItems(list);
        }
    }
}

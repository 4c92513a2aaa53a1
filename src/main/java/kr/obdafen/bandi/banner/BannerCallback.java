/*
 * Listener that receives a chosen banner's flags, title and type, and notices that the data
 * changed.
 */
package kr.obdafen.bandi.banner;

import Q3.BannerType;

public interface BannerCallback {
    void onBannerSelected(String visibilityFlags, String title, BannerType type);

    void onDataChanged();
}

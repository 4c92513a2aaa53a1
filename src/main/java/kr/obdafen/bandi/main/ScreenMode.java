/*
 * Screen modes, each described by onAir, aod and popup flags, where a mode with neither onAir nor
 * aod counts as gyoyang. A static block links every main mode to its popup mode, so toSubScreen
 * and toMainScreen move between the two.
 */
package kr.obdafen.bandi.main;

public enum ScreenMode  {ON_AIR_MAIN(true, false, false),
    AOD_MAIN(false, true, false),
    AOD_GYOYANG_MAIN(false, false, false),
    POPUP_ON_AIR(true, false, true),
    POPUP_AOD(false, true, true),
    POPUP_GYOYANG_AOD(false, false, true),
    NONE(false, false, false);

    private final boolean onAir;
    private final boolean popup;
    private final boolean aod;

    static {
        // On Air
        link(ON_AIR_MAIN, ON_AIR_MAIN);
        link(POPUP_ON_AIR, POPUP_ON_AIR);

        // The self-links run first, so this cross-link replaces them. The trace gives ON_AIR_MAIN
        // previous ON_AIR_MAIN and next POPUP_ON_AIR, and POPUP_ON_AIR previous ON_AIR_MAIN and
        // next itself.
        link(ON_AIR_MAIN, POPUP_ON_AIR);

        // AoD
        link(AOD_MAIN, AOD_MAIN);
        link(POPUP_AOD, POPUP_AOD);

        link(AOD_MAIN, POPUP_AOD);

        // Gyoyang
        link(AOD_GYOYANG_MAIN, AOD_GYOYANG_MAIN);
        link(POPUP_GYOYANG_AOD, POPUP_GYOYANG_AOD);

        link(AOD_GYOYANG_MAIN, POPUP_GYOYANG_AOD);

    }

    private ScreenMode previous;
    private ScreenMode next;

    private static void link(ScreenMode aa, ScreenMode bb) {
        aa.next = bb;
        bb.previous = aa;
    }

    /**
     * Returns null for NONE, which is never linked.
     */
    public ScreenMode toMainScreen() {
        return previous;
    }

    public ScreenMode toSubScreen() {
        return this.next;
    }

    /**
     * True for both gyoyang modes and also for NONE, since all three have onAir and aod false.
     */
    public boolean isGyoyang() {
        return !onAir && !aod;
    }

    public boolean isOnAir() {
        return onAir;
    }

    public boolean isAod() {
        return aod;
    }

    public boolean isPopup() {
        return popup;
    }

    /**
     * The parameter order is onAir, aod, popup, which differs from the field order, so
     * POPUP_AOD(false, true, true) sets aod and popup to true.
     */
    ScreenMode(boolean onAir, boolean aod, boolean popup) {
        this.onAir = onAir;
        this.popup = popup;
        this.aod = aod;
    }
}

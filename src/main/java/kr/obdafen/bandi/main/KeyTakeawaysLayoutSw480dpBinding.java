package kr.obdafen.bandi.main;

/**
 * The main screen's actions (drawer, pages, playback, dialogs). MainActivity's MainActionHandler
 * carries them out; MainViewModel forwards each call to the handler set with setActionHandler.
 * The name is the one both implementers import.
 */
public interface KeyTakeawaysLayoutSw480dpBinding {
    /**
     * MainActionHandler and MainViewModel both implement this interface. A method added here must
     * be added to both, and MainViewModel must forward it to the handler.
     */
    void openBandiTalk();

    void openMyPage();

    void openNoticeEvent();

    /**
     * One entry point for two actions. The flag selects between them, so the implementer must
     * handle both values.
     */
    void stopOrTogglePlay(boolean stop);

    void openSetting();

    void openHelp();

    void toggleFm();

    void goOnAir();

    void openMemberInfo();

    void showProgramPopup();

    void openOnAirBoard();

    void openAodMain();

    void openDrawer();

    void openMusicList();

    void openMembership();

    void openLoginIfNeeded();

    void openBookList();

    void openLoginPopup();

    void openMenuPage();

    void showSchedule();

    void openMyActivity();

    void showNoticePopup();

    void hideQuickMenu();

    void showFmInfo();

    void openOnAirEvent();

    void showQuickMenu();

    void openLogin();

    void showEtcSelect();

    void closeDrawer();

    void openCustomerCenter();

    void toggleVideo();

    void openGyoyangMain();

    void openProgramContent();

    void openProgramGuide();

    void showLightBoard();

    void openAodList();

    void showFmUnavailable();
}

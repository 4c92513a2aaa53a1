/*
 * Builds each address by joining server() with a fixed path; the tablet variant also appends a
 * tabletYn flag, and buildUrl instead adds the device id to a link the server sent. server() reads
 * the property again on every call, so a change to it affects only addresses built afterwards. The
 * instance methods keep no state of their own.
 */
package common;

import android.net.Uri;

/**
 * Where the app's server is: the REST API base URLs and the web pages the app opens. Every URL is
 * built on one server address, the system property {@value #SERVER_PROPERTY} (default the app's own
 * web host), so a run or a test points the whole app at another server, such as one on 127.0.0.1.
 */
public class NetworkUrl {
    public static final String SERVER_PROPERTY = "bandi.server";
    private static final String DEFAULT_SERVER = "https://m.radio-app.example";

    public static String server() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    private static String page(String path) {
        return server() + path;
    }

    /**
     * Picks "&" when the path already has a query and "?" otherwise; aodUrl("7", true) yields
     * server() + "/bandi/aod/program?programId=7&tabletYn=Y", and a phone gets "N" instead of "Y".
     */
    private static String page(String path, boolean tablet) {
        return server() + path + (path.contains("?") ? "&" : "?") + "tabletYn=" + (tablet ? "Y" : "N");
    }

    /**
     * Unlike the page addresses, the three API bases end with "/", so a relative path appended to
     * them lands under that folder.
     */
    public String getNewApiUrl() { return page("/bandi/api/"); }

    public String getOldApiUrl() { return page("/bandi/old/"); }

    public String getPlayTimeLogUrl() { return page("/bandi/playlog/"); }

    /** The board page's own address, sent to the board's web part. */
    public String getUrl() { return page("/bandi/board"); }

    /** A link from the server with this device's id added. */
    public String buildUrl(String link, String deviceId) {
        // The Uri builder encodes the device id and keeps the parameters and fragment the link
        // already has, adding deviceId after the existing query.
        return Uri.parse(link).buildUpon().appendQueryParameter("deviceId", deviceId).build().toString();
    }

    public String aodMainUrl() { return page("/bandi/aod"); }

    public String aodUrl(String programId, boolean tablet) { return page("/bandi/aod/program?programId=" + programId, tablet); }

    /**
     * Both ids go before the tablet flag; aodLectureUrl("7", "3", false) gives server() +
     * "/bandi/aod/lecture?programId=7&lectId=3&tabletYn=N".
     */
    public String aodLectureUrl(String programId, String lectId, boolean tablet) {
        return page("/bandi/aod/lecture?programId=" + programId + "&lectId=" + lectId, tablet);
    }

    public String programContentUrl(String programId, boolean tablet) { return page("/bandi/program/content?programId=" + programId, tablet); }

    public String musicListUrl(String programId, boolean tablet) { return page("/bandi/program/music?programId=" + programId, tablet); }

    /**
     * This and the addresses below it use the one-argument page, so they carry no tabletYn flag.
     */
    public String programPopupUrl(String programId) { return page("/bandi/program/popup?programId=" + programId); }

    public String programGuideUrl() { return page("/bandi/schedule"); }

    public String onAirBannerUrl(String mediaCode) { return page("/bandi/onair/banner?mediaCode=" + mediaCode); }

    public String onAirBoardUrl(String mediaCode) { return page("/bandi/onair/board?mediaCode=" + mediaCode); }

    public String podcastDetailUrl(String mngSno) { return page("/bandi/podcast/detail?mngSno=" + mngSno); }

    public String gyoyangMainUrl() { return page("/bandi/gyoyang"); }

    public String noticeEventUrl() { return page("/bandi/notice/event"); }

    public String sessionUrl() { return page("/bandi/session"); }

    public String loginUrl() { return page("/bandi/login"); }

    public String loginPageUrl() { return page("/bandi/login/page"); }

    public String loginPopupUrl() { return page("/bandi/login/popup"); }

    public String memberInfoUrl() { return page("/bandi/member/info"); }

    public String myPageUrl() { return page("/bandi/mypage"); }

    public String myActivityUrl() { return page("/bandi/mypage/activity"); }

    public String menuPageUrl() { return page("/bandi/menu"); }

    public String helpUrl() { return page("/bandi/help"); }

    public String customerCenterUrl() { return page("/bandi/customer"); }

    public String getNoticeUrl() { return page("/bandi/notice"); }

    public String getNoticeBoardUrl() { return page("/bandi/notice/board"); }

    public String getServiceUrl() { return page("/bandi/service"); }

    public String getTermsUrl() { return page("/bandi/terms"); }

    public String getPrivacyUrl() { return page("/bandi/privacy"); }

    public String getFaqUrl() { return page("/bandi/faq"); }

    public String getInquiryUrl() { return page("/bandi/inquiry"); }

    public String getBackgroundUrl() { return page("/bandi/background"); }
}

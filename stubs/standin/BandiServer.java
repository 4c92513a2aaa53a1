package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on a free port of
 * 127.0.0.1 that answers every path of the app's REST interfaces (api.BandiApi, api.LegacyBandiApi)
 * and the caption and PDF files and event pages, from data it holds and changes: channels, the program on air with its
 * books, boards with their posts (a saved post is listed afterwards), barred members, reports, event
 * notices, member info, favourites, push consents, marketing consent, banners, start popups, the app
 * version, replays, on-demand stream info, bookmarks, and the log calls, which it records. It also
 * serves the audio the players fetch: silent WAV files for programmes on demand and podcasts, and a
 * live HLS playlist of fMP4 PCM segments for the channels (see media()).
 *
 * start() starts it once per process and returns its base URL; point the app at it through the
 * system property bandi.server (common.NetworkUrl).
 */
public final class BandiServer {
    /** A member known to the server. */
    public static final String USER = "tester";
    /** A member the server bars from the boards. */
    public static final String BAD_USER = "troll";
    /** The board of the program on air on channel B, which takes posts. */
    public static final String BOARD = "P100";
    /** A board that takes no posts. */
    public static final String CLOSED_BOARD = "P200";

    private static BandiServer instance;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> malformed = new HashMap<>();

    // The data it holds.
    private final Map<String, List<JsonObject>> boards = new HashMap<>();
    private final Set<String> closedBoards = new HashSet<>();
    private final Set<String> badMembers = new HashSet<>();
    private final Set<String> reports = new HashSet<>();
    private final Map<String, Map<String, String>> myLists = new HashMap<>();
    private final Map<String, JsonObject> pushSettings = new HashMap<>();
    private final Map<String, Boolean> adAgree = new HashMap<>();
    private final Map<String, List<JsonObject>> bookmarks = new HashMap<>();
    private long nextSeq = 1000;
    private long nextSno = 1;
    private long programEnd = 30 * 60 * 1000L;
    private boolean mandatoryUpdate;

    private BandiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "bandi-server");
            thread.setDaemon(true);
            return thread;
        }));
        boards.put(BOARD, new ArrayList<>());
        boards.put(CLOSED_BOARD, new ArrayList<>());
        closedBoards.add(CLOSED_BOARD);
        badMembers.add(BAD_USER);
        addPost(BOARD, "dj", "오늘도 함께해요", "Y");
        addPost(BOARD, "listener", "첫 번째 사연입니다", "N");
        server.start();
    }

    /** Starts the server once and returns its base URL, such as http://127.0.0.1:43567. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new BandiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.baseUrl();
    }

    /** The running server (started if it was not). */
    public static synchronized BandiServer get() {
        start();
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How many requests reached this endpoint, such as "bandicurrentProg" or "old/badMbmInfo". */
    public int count(String endpoint) {
        synchronized (calls) {
            int n = 0;
            for (String call : calls) {
                if (call.equals(endpoint)) {
                    n++;
                }
            }
            return n;
        }
    }

    /** The next times requests to this endpoint are answered with a body that is not JSON. */
    public synchronized void answerMalformed(String endpoint, int times) {
        malformed.put(endpoint, times);
    }

    /** Bars a member from posting, or lifts the bar. */
    public synchronized void setBadMember(String userId, boolean bad) {
        if (bad) {
            badMembers.add(userId);
        } else {
            badMembers.remove(userId);
        }
    }

    /** Whether the newer app version it offers must be installed before the app may start. */
    public synchronized void setMandatoryUpdate(boolean mandatory) {
        mandatoryUpdate = mandatory;
    }

    /** Moves the end of the program on air to this many ms from now (negative: already over). */
    public synchronized void setProgramEnd(long fromNow) {
        programEnd = fromNow;
    }

    // --- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equals(exchange.getRequestMethod())) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.replaceFirst("^/bandi/(api|old|playlog)/", "");
            calls.add(endpoint);
            if (path.startsWith("/aod/") || path.startsWith("/stream/")) {
                media(exchange, path);
                return;
            }
            String body;
            String type = "application/json; charset=utf-8";
            synchronized (this) {
                Integer bad = malformed.get(endpoint);
                if (bad != null && bad > 0) {
                    malformed.put(endpoint, bad - 1);
                    body = "<html>busy</html>";
                } else if (path.startsWith("/bandi/caption/")) {
                    body = captions(path.substring("/bandi/caption/".length()).replace(".smi", ""));
                    type = "text/plain; charset=utf-8";
                } else if (path.startsWith("/event/")) {
                    body = "<html><body>" + path + "</body></html>";
                    type = "text/html; charset=utf-8";
                } else if (path.startsWith("/bandi/exp/")) {
                    body = explanation(path.substring("/bandi/exp/".length()).replace(".pdf", ""));
                    type = "application/pdf";
                } else if (endpoint.equals("log/appStart")) {
                    body = "<result><resultCd>00</resultCd><logSno>" + (nextSno++) + "</logSno></result>";
                    type = "text/xml; charset=utf-8";
                } else {
                    JsonObject answer = answer(endpoint, params);
                    if (answer == null) {
                        respond(exchange, 404, "text/plain", "not found");
                        return;
                    }
                    body = gson.toJson(answer);
                }
            }
            respond(exchange, 200, type, body);
        } catch (RuntimeException e) {
            respond(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void respond(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // --- answers

    private JsonObject answer(String endpoint, Map<String, String> p) {
        String userId = p.getOrDefault("userId", "");
        switch (endpoint) {
            case "bandiChnnerList":
                return ok(channels());
            case "bandicurrentProg":
                return ok(currentProgram(p.get("mediaCode")));
            case "bandiBoardList":
                return boardList(p);
            case "bandiAppBoardSave":
                return saveBoard(p);
            case "bandiAppBoardReport":
                return report(p);
            case "old/badMbmInfo":
                return badMember(userId);
            case "bandiEventNotice":
                return ok(eventNotices());
            case "bandiMyInfo":
                return ok(myInfo(userId));
            case "bandiMyList":
                return ok(myList(userId));
            case "bandiMyAdd":
                myLists.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(p.get("courseId"), p.get("fbmkUrl"));
                return code("00");
            case "bandiMyDel":
                myLists.computeIfAbsent(userId, k -> new LinkedHashMap<>()).remove(p.get("courseId"));
                return code("00");
            case "bandiGetPush":
                return pushAnswer(userId);
            case "bandiSetPush":
                return setPush(p);
            case "bandiAdAgreeChange":
                return adAgreeChange(userId);
            case "bandiAvrBanner":
                return ok(banners(p.get("bnnrType")));
            case "bandiPopupInfo":
                return ok(popups());
            case "bandiAppVersion":
                return appVersion();
            case "replayList":
                return replays(p);
            case "bandiAodStreamInfo":
                return ok(aodStreamInfo(p));
            case "bandiBookMarkList":
                return ok(bookmarkList(p));
            case "bandiBookMarkAdd":
                return addBookmark(p);
            case "bandiBookMarkDel":
                return deleteBookmark(p);
            case "bandiAvrBannerLog":
            case "bandiPushOpen":
            case "bandiLiveLog":
            case "bandiListenLog":
            case "bandiGuestContentLog":
            case "bandiContentLog":
            case "bandiPlayTimeLog":
            case "log/accessLog":
            case "log/deviceLog":
            case "log/programLog":
                return code("00");
            default:
                return null;
        }
    }

    private static JsonObject code(String resultCd) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCd", resultCd);
        return answer;
    }

    private static JsonObject ok(com.google.gson.JsonElement resultSet) {
        JsonObject answer = code("00");
        boolean empty = resultSet.isJsonArray() && resultSet.getAsJsonArray().size() == 0;
        answer.addProperty("data_exists", empty ? "N" : "Y");
        answer.add("result_set", resultSet);
        return answer;
    }

    private static String dateTime(long at) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date(at));
    }

    private JsonObject channels() {
        JsonArray ebs = new JsonArray();
        ebs.add(channel("B", "FM 라디오"));
        ebs.add(channel("I", "외국어 라디오"));
        JsonObject etc = new JsonObject();
        etc.addProperty("chnlGrpCd", "G1");
        etc.addProperty("bdgDsCd", "001");
        etc.addProperty("chnlGrpNm", "기타 채널");
        etc.addProperty("mediaNm", "기타 채널");
        JsonArray etcList = new JsonArray();
        // A group's channels carry the group's code; mngSno tells them apart.
        for (String[] channel : new String[][]{{"11", "어린이 채널"}, {"12", "음악 채널"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("chnlGrpCd", "G1");
            item.addProperty("bdgDsCd", "001");
            item.addProperty("mediaNm", channel[1]);
            item.addProperty("adrdStrmUrl", baseUrl() + "/stream/G1-" + channel[0] + ".m3u8");
            item.addProperty("mngSno", channel[0]);
            etcList.add(item);
        }
        etc.add("etcList", etcList);
        JsonArray groups = new JsonArray();
        groups.add(etc);
        JsonObject set = new JsonObject();
        set.add("ebsList", ebs);
        set.add("etcGrpList", groups);
        return set;
    }

    private JsonObject channel(String code, String name) {
        JsonObject channel = new JsonObject();
        channel.addProperty("mediaCode", code);
        channel.addProperty("mediaNm", name);
        channel.addProperty("bdgDsCd", "001");
        channel.addProperty("chnlDsCd", "CDC003");
        channel.addProperty("adrdAodStrmUrl", baseUrl() + "/stream/" + code + "-audio.m3u8");
        channel.addProperty("adrdVodStrmUrl", baseUrl() + "/stream/" + code + "-video.m3u8");
        channel.addProperty("shwYn", "Y");
        return channel;
    }

    private JsonObject currentProgram(String mediaCode) {
        long now = System.currentTimeMillis();
        JsonObject cur = new JsonObject();
        cur.addProperty("id", "PG-" + mediaCode);
        cur.addProperty("channelCode", mediaCode);
        cur.addProperty("title", "아침 라디오 " + mediaCode);
        cur.addProperty("subTitle", "함께 여는 아침");
        cur.addProperty("summary", "매일 아침의 이야기");
        cur.addProperty("start", dateTime(now - 30 * 60 * 1000L));
        cur.addProperty("end", dateTime(now + programEnd));
        cur.addProperty("liveYn", "Y");
        cur.addProperty("broadcastType", "R");
        if ("B".equals(mediaCode)) {
            cur.addProperty("homepageUrl", baseUrl() + "/event/PG-B");
        }
        JsonObject prog = new JsonObject();
        prog.addProperty("programId", "PG-" + mediaCode);
        prog.addProperty("progCd", "B".equals(mediaCode) ? BOARD : CLOSED_BOARD);
        prog.addProperty("appUseBoardYn", "B".equals(mediaCode) ? "Y" : "N");
        JsonArray books = new JsonArray();
        JsonObject book = new JsonObject();
        book.addProperty("bookId", "BK1");
        book.addProperty("bookNm", "라디오와 함께 읽는 책");
        book.addProperty("bookCntn", "이번 주의 책");
        book.addProperty("mobImgUrl", baseUrl() + "/img/BK1.png");
        book.addProperty("mobLink", baseUrl() + "/book/BK1");
        books.add(book);
        prog.add("bookInfo", books);
        JsonArray current = new JsonArray();
        current.add(prog);
        JsonObject set = new JsonObject();
        set.add("curProgram", cur);
        set.add("currentProg", current);
        return set;
    }

    private void addPost(String board, String userId, String contents, String adminYn) {
        JsonObject post = new JsonObject();
        post.addProperty("seq", nextSeq++);
        post.addProperty("programId", board);
        post.addProperty("progcd", board);
        post.addProperty("userId", userId);
        post.addProperty("maskingUserId", userId.charAt(0) + "***");
        post.addProperty("writer", userId);
        post.addProperty("maskingWriter", userId.charAt(0) + "***");
        post.addProperty("contents", contents);
        post.addProperty("adminYn", adminYn);
        post.addProperty("notfPsbYn", "N");
        post.addProperty("regdate", new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(new Date()));
        post.addProperty("regtime", new SimpleDateFormat("HH:mm", Locale.KOREA).format(new Date()));
        boards.get(board).add(0, post);
    }

    private JsonObject boardList(Map<String, String> p) {
        String board = p.get("progcd");
        if (closedBoards.contains(board) || !boards.containsKey(board)) {
            return code("-1");
        }
        int rows = Integer.parseInt(p.getOrDefault("rowSize", "20"));
        String listType = p.getOrDefault("listType", "L");
        long seq = Long.parseLong(p.getOrDefault("seq", "0"));
        JsonArray page = new JsonArray();
        for (JsonObject post : boards.get(board)) {
            long postSeq = post.get("seq").getAsLong();
            // L: the newest posts; N: older than seq; P: newer than seq.
            boolean take = listType.equals("L") || (listType.equals("N") ? postSeq < seq : postSeq > seq);
            if (take && page.size() < rows) {
                JsonObject row = post.deepCopy();
                row.addProperty("isUserYn", post.get("userId").getAsString().equals(p.get("userId")) ? "Y" : "N");
                page.add(row);
            }
        }
        return ok(page);
    }

    private JsonObject saveBoard(Map<String, String> p) {
        String board = p.get("progcd");
        String userId = p.getOrDefault("userId", "");
        if (userId.isEmpty()) {
            userId = p.getOrDefault("snsUserId", "");
        }
        if (closedBoards.contains(board) || !boards.containsKey(board)) {
            return code("-1");
        }
        if (badMembers.contains(userId)) {
            return code("05");
        }
        addPost(board, userId, p.get("contents"), "N");
        return code("00");
    }

    private JsonObject report(Map<String, String> p) {
        String userId = p.getOrDefault("userId", "");
        if (badMembers.contains(userId)) {
            return code("05");
        }
        if (!boards.containsKey(p.get("progcd"))) {
            return code("-1");
        }
        return code(reports.add(userId + "/" + p.get("pstId")) ? "00" : "03");
    }

    private JsonObject badMember(String userId) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        boolean bad = badMembers.contains(userId);
        data.addProperty("result", bad ? "Y" : "N");
        if (bad) {
            long now = System.currentTimeMillis();
            data.addProperty("badMmbExp", "게시판 운영 원칙 위반");
            data.addProperty("limitedDate", dateTime(now - 24 * 3600 * 1000L));
            data.addProperty("until", dateTime(now + 7 * 24 * 3600 * 1000L));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private JsonArray eventNotices() {
        JsonArray list = new JsonArray();
        JsonObject event = new JsonObject();
        event.addProperty("evtId", 1);
        event.addProperty("evtTitle", "청취자 이벤트");
        event.addProperty("evtCntn", "사연을 보내 주세요");
        event.addProperty("mobLinkUrl", baseUrl() + "/event/1");
        event.addProperty("mobThmnlFileLogcNm", "event1.png");
        list.add(event);
        return list;
    }

    private JsonObject myInfo(String userId) {
        JsonObject set = new JsonObject();
        set.addProperty("userId", userId);
        set.addProperty("userNm", userId + " 님");
        set.addProperty("snsId", "");
        set.addProperty("myPoint", 1200);
        set.addProperty("cpnCnt", 2);
        set.addProperty("fbmkCnt", myLists.getOrDefault(userId, Collections.emptyMap()).size());
        set.addProperty("supportYn", "N");
        return set;
    }

    private JsonArray myList(String userId) {
        JsonArray list = new JsonArray();
        int n = 1;
        for (Map.Entry<String, String> entry : myLists.getOrDefault(userId, Collections.emptyMap()).entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", userId);
            item.addProperty("courseId", entry.getKey());
            item.addProperty("fbmkUrl", entry.getValue());
            item.addProperty("fmbkSno", String.valueOf(n++));
            list.add(item);
        }
        return list;
    }

    private JsonObject push(String userId) {
        JsonObject settings = pushSettings.get(userId);
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("rcvAgree", "N");
            settings.addProperty("nightRcvAgree", "N");
            settings.addProperty("mktRcvAgreeYn", "N");
            settings.addProperty("fourteenAndAbove", "Y");
            settings.addProperty("uuid", "");
            pushSettings.put(userId, settings);
        }
        return settings;
    }

    private JsonObject pushAnswer(String userId) {
        // The consents stand at the top level of this answer, beside resultCd.
        JsonObject answer = push(userId).deepCopy();
        answer.addProperty("resultCd", "00");
        answer.addProperty("data_exists", "Y");
        return answer;
    }

    private JsonObject setPush(Map<String, String> p) {
        JsonObject settings = push(p.getOrDefault("userId", ""));
        String now = dateTime(System.currentTimeMillis());
        copy(p, "rcvAgree", settings);
        copy(p, "nightRcvAgree", settings);
        copy(p, "mktRcvAgreeYn", settings);
        settings.addProperty("uuid", p.getOrDefault("uuid", ""));
        settings.addProperty("deviceId", p.getOrDefault("deviceId", ""));
        if ("Y".equals(p.get("rcvAgree"))) {
            settings.addProperty("rcvAgreeDtm", now);
        }
        if ("Y".equals(p.get("mktRcvAgreeYn"))) {
            settings.addProperty("mktRcvAgreeDtm", now);
        }
        return code("00");
    }

    private static void copy(Map<String, String> p, String key, JsonObject into) {
        String value = p.get(key);
        // An empty value leaves the consent as it was.
        if (value != null && !value.isEmpty()) {
            into.addProperty(key, value);
        }
    }

    private JsonObject adAgreeChange(String userId) {
        boolean agree = !adAgree.getOrDefault(userId, false);
        adAgree.put(userId, agree);
        push(userId).addProperty("mktRcvAgreeYn", agree ? "Y" : "N");
        JsonObject answer = new JsonObject();
        answer.addProperty("adAgreeChange", agree ? "Y" : "N");
        answer.addProperty("mktRcvAgreeDtm", dateTime(System.currentTimeMillis()));
        return answer;
    }

    private JsonArray banners(String type) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        JsonObject banner = new JsonObject();
        banner.addProperty("mngSno", "LPT".equals(type) ? "B1" : "M1");
        banner.addProperty("bnnrNm", "LPT".equals(type) ? "메인 배너" : "메뉴 배너");
        banner.addProperty("shwStartDtm", dateTime(now - 3600 * 1000L));
        banner.addProperty("shwEndDtm", dateTime(now + 24 * 3600 * 1000L));
        banner.addProperty("shwBgnTislt", "0");
        banner.addProperty("shwEndTislt", "24");
        banner.addProperty("mobileImgPath", baseUrl() + "/img/banner.png");
        banner.addProperty("pcImgPath", baseUrl() + "/img/banner-small.png");
        banner.addProperty("mobUrl", baseUrl() + "/event/1");
        banner.addProperty("shwYn", "Y");
        banner.addProperty("shwSeq", "111111");
        list.add(banner);
        return list;
    }

    private JsonArray popups() {
        JsonArray list = new JsonArray();
        JsonObject popup = new JsonObject();
        popup.addProperty("mngSno", "PU1");
        popup.addProperty("title", "알림");
        popup.addProperty("cntn", "새 프로그램이 시작됩니다");
        popup.addProperty("popupKnd", "01");
        popup.addProperty("popupSizeCd", "01");
        popup.addProperty("dnButtonCd", "02");
        popup.addProperty("url", baseUrl() + "/event/1");
        list.add(popup);
        return list;
    }

    private JsonObject appVersion() {
        JsonObject set = new JsonObject();
        set.addProperty("appVer", 999);
        set.addProperty("appVerNm", "9.9.9");
        set.addProperty("appOsDs", "02");
        set.addProperty("mtYn", mandatoryUpdate ? "Y" : "N");
        set.addProperty("appVerCntn", "새 버전이 있습니다");
        set.addProperty("downUrl", baseUrl() + "/download");
        JsonObject answer = ok(set);
        answer.addProperty("domestic_yn", "Y");
        return answer;
    }

    private JsonObject replays(Map<String, String> p) {
        JsonArray content = new JsonArray();
        int rows = Integer.parseInt(p.getOrDefault("rowSize", "10"));
        for (int i = 1; i <= Math.min(rows, 3); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("lectId", "L" + i);
            item.addProperty("lectNm", "다시 듣기 " + i);
            item.addProperty("shwLectNm", "다시 듣기 " + i + "회");
            item.addProperty("vodChrgClsCd", "01");
            item.addProperty("thumb9", baseUrl() + "/img/L" + i + ".png");
            content.add(item);
        }
        JsonObject set = new JsonObject();
        set.add("content", content);
        set.addProperty("totalElements", content.size());
        JsonObject answer = ok(set);
        answer.addProperty("programNm", "아침 라디오");
        return answer;
    }

    private JsonObject aodStreamInfo(Map<String, String> p) {
        String lectId = p.getOrDefault("lectId", "");
        JsonObject set = new JsonObject();
        set.addProperty("aodStreamUrl", baseUrl() + "/aod/" + lectId + ".wav");
        set.addProperty("vodChrgClsCd", "01");
        set.addProperty("tastingStreamUrlYn", "N");
        set.addProperty("likeItYn", lectureBookmarks(p, "03").size() > 0 ? "Y" : "N");
        set.add("bookMarkList1", lectureBookmarks(p, "01"));
        set.add("bookMarkList2", lectureBookmarks(p, "02"));
        set.addProperty("lecturePurchasedCd", "N");
        set.addProperty("stepPurchasedYn", "N");
        set.addProperty("pollingTime", "60");
        set.addProperty("userDsCd", "01");
        set.addProperty("captFileNmUrl", baseUrl() + "/bandi/caption/" + lectId + ".smi");
        set.addProperty("scriptText", "Good morning. 오늘의 표현: " + lectId);
        set.addProperty("lectExpFile", baseUrl() + "/bandi/exp/" + lectId + ".pdf");
        JsonArray ads = new JsonArray();
        JsonObject ad = new JsonObject();
        ad.addProperty("aodUrl", baseUrl() + "/aod/ad.wav");
        ad.addProperty("freerollNm", "광고");
        ad.addProperty("mngSno", "AD1");
        // The sponsor's ad runs before a programme's first lecture; the others start at once.
        if (lectId.equals("L1")) {
            ads.add(ad);
        }
        set.add("freeRollList", ads);
        return set;
    }

    private List<JsonObject> bookmarksOf(String userId) {
        return bookmarks.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static boolean sameLecture(JsonObject bookmark, Map<String, String> p) {
        return bookmark.get("programId").getAsString().equals(p.get("courseId"))
                && bookmark.get("stepId").getAsString().equals(p.get("stepId"))
                && bookmark.get("lectId").getAsString().equals(p.get("lectId"))
                && bookmark.get("bkmkDsCd").getAsString().equals(p.get("bkmkDsCd"));
    }

    private JsonArray lectureBookmarks(Map<String, String> p, String bkmkDsCd) {
        Map<String, String> query = new HashMap<>(p);
        query.put("bkmkDsCd", bkmkDsCd);
        return bookmarkList(query);
    }

    private JsonArray bookmarkList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject bookmark : bookmarksOf(p.getOrDefault("userId", ""))) {
            if (sameLecture(bookmark, p)) {
                list.add(bookmark);
            }
        }
        return list;
    }

    private JsonObject addBookmark(Map<String, String> p) {
        List<JsonObject> list = bookmarksOf(p.getOrDefault("userId", ""));
        JsonObject bookmark = null;
        // Positions (02, 04) and favourites (03) are kept once per lecture; bookmarks (01) add up.
        if (!"01".equals(p.get("bkmkDsCd"))) {
            for (JsonObject existing : list) {
                if (sameLecture(existing, p)) {
                    bookmark = existing;
                }
            }
        }
        if (bookmark == null) {
            bookmark = new JsonObject();
            bookmark.addProperty("programId", p.get("courseId"));
            bookmark.addProperty("stepId", p.get("stepId"));
            bookmark.addProperty("lectId", p.get("lectId"));
            bookmark.addProperty("bkmkDsCd", p.get("bkmkDsCd"));
            bookmark.addProperty("mngSno", String.valueOf(nextSno++));
            bookmark.addProperty("crtnDtm", dateTime(System.currentTimeMillis()));
            list.add(bookmark);
        }
        bookmark.addProperty("playTime", Integer.parseInt(p.getOrDefault("playTime", "0")));
        return code("00");
    }

    private JsonObject deleteBookmark(Map<String, String> p) {
        boolean removed = bookmarksOf(p.getOrDefault("userId", "")).removeIf(
                bookmark -> bookmark.get("mngSno").getAsString().equals(p.get("mngSno"))
                        || (sameLecture(bookmark, p) && "01".equals(p.get("bkmkDsCd"))));
        return code(removed ? "00" : "01");
    }

    // --- Streams: silence as 8 kHz mono 16-bit PCM, which ExoPlayer plays without a codec.

    private static final int RATE = 8000;
    private static final int SEGMENT_SECONDS = 2;

    /**
     * /aod/NAME.wav: a programme on demand (60 s; the ad 5 s) as one WAV file. /stream/NAME.m3u8: a
     * live HLS playlist whose window of five 2-second fMP4 segments follows the clock, with
     * /stream/init.mp4 and /stream/SEQ.m4s.
     */
    private void media(HttpExchange exchange, String path) throws IOException {
        String type;
        byte[] body;
        if (path.startsWith("/aod/") && path.endsWith(".wav")) {
            type = "audio/wav";
            body = wav(path.endsWith("/ad.wav") ? 5 : 60);
        } else if (path.endsWith(".m3u8")) {
            type = "application/vnd.apple.mpegurl";
            long last = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 4) + "\n#EXT-X-MAP:URI=\"init.mp4\"\n");
            for (long seq = last - 4; seq <= last; seq++) {
                list.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(seq).append(".m4s\n");
            }
            body = list.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/stream/init.mp4")) {
            type = "video/mp4";
            body = initSegment();
        } else if (path.endsWith(".m4s")) {
            type = "video/mp4";
            body = mediaSegment(Long.parseLong(path.substring(path.lastIndexOf('/') + 1, path.length() - 4)));
        } else {
            respond(exchange, 404, "text/plain", "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] wav(int seconds) {
        int dataSize = RATE * 2 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE)
                .putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return b.array();
    }

    /** An MP4 box: size, type, then the parts (byte arrays or ints written as 4 bytes). */
    private static byte[] box(String type, Object... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (Object part : parts) {
            byte[] bytes = part instanceof byte[] ? (byte[]) part
                    : java.nio.ByteBuffer.allocate(4).putInt((Integer) part).array();
            content.write(bytes, 0, bytes.length);
        }
        return java.nio.ByteBuffer.allocate(8 + content.size()).putInt(8 + content.size())
                .put(type.getBytes(StandardCharsets.US_ASCII)).put(content.toByteArray()).array();
    }

    private static final int[] MATRIX = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};

    private static byte[] matrix() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(36);
        for (int v : MATRIX) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] initSegment() {
        byte[] ftyp = box("ftyp", "iso6".getBytes(StandardCharsets.US_ASCII), 0, "iso6".getBytes(StandardCharsets.US_ASCII),
                "mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, 0, 0x10000, 0x01000000, 0, 0, matrix(), new byte[24], 2);
        byte[] tkhd = box("tkhd", 7, 0, 0, 1, 0, 0, 0, 0, 0, 0x01000000, matrix(), 0, 0);
        byte[] mdhd = box("mdhd", 0, 0, 0, RATE, 0, 0x55c40000);
        byte[] hdlr = box("hdlr", 0, 0, "soun".getBytes(StandardCharsets.US_ASCII), 0, 0, 0, new byte[1]);
        byte[] sowt = box("sowt", new byte[6], new byte[] {0, 1}, 0, 0, (1 << 16) | 16, 0, RATE << 16);
        byte[] stbl = box("stbl", box("stsd", 0, 1, sowt), box("stts", 0, 0), box("stsc", 0, 0), box("stsz", 0, 0, 0),
                box("stco", 0, 0));
        byte[] minf = box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)),
                box("mvex", box("trex", 0, 1, 1, 0, 0, 0)));
        return java.nio.ByteBuffer.allocate(ftyp.length + moov.length).put(ftyp).put(moov).array();
    }

    /** Segment seq: 20 samples of 100 ms, decode time seq * 2 s. */
    private static byte[] mediaSegment(long seq) {
        int samples = SEGMENT_SECONDS * 10;
        int frames = RATE / 10;
        java.nio.ByteBuffer entries = java.nio.ByteBuffer.allocate(samples * 8);
        for (int i = 0; i < samples; i++) {
            entries.putInt(frames).putInt(frames * 2);
        }
        long decodeTime = seq * SEGMENT_SECONDS * RATE;
        byte[] tfdt = box("tfdt", 0x01000000, (int) (decodeTime >>> 32), (int) decodeTime);
        // The data offset counts from the start of moof to the first byte after mdat's header.
        int moofSize = 8 + 16 + 8 + 16 + tfdt.length + 20 + entries.capacity();
        byte[] trun = box("trun", 0x000301, samples, moofSize + 8, entries.array());
        byte[] moof = box("moof", box("mfhd", 0, (int) seq), box("traf", box("tfhd", 0x020000, 1), tfdt, trun));
        byte[] mdat = box("mdat", new byte[samples * frames * 2]);
        return java.nio.ByteBuffer.allocate(moof.length + mdat.length).put(moof).put(mdat).array();
    }

    /** The explanation file of a lecture (lectExpFile): a one-page PDF that names it. */
    private static String explanation(String lectId) {
        String text = "BT /F1 18 Tf 20 50 Td (Key takeaways " + lectId + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        return pdf + xref.toString() + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + pdf.length() + "\n%%EOF\n";
    }

    /** The captions of a lecture: its second line names it. */
    private static String captions(String lectId) {
        return "<SAMI><BODY>\n"
                + "<SYNC Start=0><P Class=KRCC>안녕하세요<br>반갑습니다\n"
                + "<SYNC Start=2500><P Class=KRCC>" + lectId + " 오늘의 <font color=red>이야기</font>\n"
                + "<SYNC Start=5000><P Class=KRCC>&nbsp;\n"
                + "</BODY></SAMI>";
    }
}

/*
 * Encodes a player kind and media source as an "ebs-bandi-player" URI, turns such URIs back into
 * player objects, and sends action intents to the player service. The kind goes in the authority
 * and the source in the "source" query parameter; buildUri writes that form, createPlayer reads
 * it, and isSameSource compares a player's rebuilt URI with a data string. Each send method makes
 * an intent named by its action and addressed to the shared static component. Those given a title
 * and source also attach the URI, and all pass the intent to startPlayerService.
 */
package kr.obdafen.bandi.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import logging.Logger2;
import kr.obdafen.bandi.base.util.TaskScheduler;
import playback.PlayerType;

public abstract class PlayerUtils {

    /**
     * Read each time actionIntent runs, so setComponent changes the target of intents built
     * afterward but not of ones already made.
     */
    private static ComponentName component = new ComponentName("kr.obdafen.bandi", PlayerService.class.getName());

    public static void setComponent(String packageName, String playerServiceName) {
        component = new ComponentName(packageName, playerServiceName);
    }

    /**
     * Overwrites any data the intent already holds and returns the same intent, so send methods
     * can nest the call.
     */
    public static Intent attachData(Intent intent, String title, String source) {
        intent.setData(buildUri(title, source));
        return intent;
    }

    public static void sendCreate(Context context) {
        startPlayerService(context, actionIntent("ACTION_CREATE"));
    }

    /**
     * Fallback result: an ON_AIR_AUDIO EmptyPlayer with url "on-air-audio" and an empty source.
     */
    private static BasePlayer createDefaultPlayer(Context context) {
        BasePlayer basePlayer = new EmptyPlayer(context.getApplicationContext(), PlayerType.ON_AIR_AUDIO);

        basePlayer.setUrl("on-air-audio");
        basePlayer.setSource("");

        return basePlayer;
    }

    public static BasePlayer createPlayer(Context context, String dataString) {
        if (TextUtils.isEmpty(dataString)) {
            return createDefaultPlayer(context);
        }

        Uri uri = Uri.parse(dataString);

        if (!TextUtils.equals("ebs-bandi-player", uri.getScheme())) {
            return createDefaultPlayer(context);
        }

        // 키에 해당하는 값이 host에 있음
        String title = uri.getAuthority();

        // 소스는 파라미터에 있음
        String source = uri.getQueryParameter("source");

        Context appContext = context.getApplicationContext();

        BasePlayer basePlayer = null;
        // getQueryParameter returns null when the parameter is absent, and TextUtils.isEmpty
        // treats null and "" alike, so both pick the empty-player branch.
        boolean isEmpty = TextUtils.isEmpty(source);

        if (TextUtils.equals("on-air-audio", title)) {
            basePlayer = isEmpty ? new EmptyPlayer(appContext, PlayerType.ON_AIR_AUDIO) : new OnAirAudioPlayer(appContext);

        } else if (TextUtils.equals("on-air-video", title)) {
            basePlayer = isEmpty ? new EmptyPlayer(appContext, PlayerType.ON_AIR_AUDIO) : new OnAirVideoPlayer(appContext);

        } else if (TextUtils.equals("aod-stream", title)) {
            basePlayer = isEmpty ? new EmptyPlayer(appContext, PlayerType.AOD_STREAMING) : new AodStreamPlayer(appContext);

        } else if (TextUtils.equals("podcast-stream", title)) {
            basePlayer = isEmpty ? new EmptyPlayer(appContext, PlayerType.PODCAST_STREAM) : new PodcastStreamPlayer(appContext);

        } else if (TextUtils.equals("podcast-file", title)) {
            basePlayer = isEmpty ? new EmptyPlayer(appContext, PlayerType.PODCAST_FILE) : new PodcastFilePlayer(appContext);

        } else if (TextUtils.equals("hybrid-radio", title)) {
            // With a source, a radio player is tried first and a hybrid player is used if that
            // returns null; without one the hybrid player is built directly.
            if (!isEmpty) {
                basePlayer = PlayerFactory.createRadioPlayer(appContext);
                if (basePlayer == null) basePlayer = PlayerFactory.createHybridPlayer(appContext);
            } else {
                basePlayer = PlayerFactory.createHybridPlayer(appContext);
            }
        } else {
            return createDefaultPlayer(context);
        }

        // The source is stored as parsed, so it may be null or empty here.
        basePlayer.setUrl(title);
        basePlayer.setSource(source);

        return basePlayer;
    }

    public static void sendDestroy(Context context) {
        startPlayerService(context, actionIntent("ACTION_DESTROY"));
    }

    public static void sendForceStop(Context context) {
        startPlayerService(context, actionIntent("ACTION_FORCE_STOP"));
    }

    private static Intent actionIntent(String intentName) {
        Intent intent = new Intent(intentName);
        intent.setComponent(component);
        return intent;
    }

    public static Intent closeIntent() {
        return actionIntent("ACTION_CLOSE");
    }

    public static Intent pauseIntent() {
        return actionIntent("ACTION_PAUSE");
    }

    /**
     * The builder percent-encodes characters in the source, so isSameSource matches only data
     * strings produced by this method, not hand-written equivalents.
     */
    public static Uri buildUri(String title, String source) {
        return new Uri.Builder()
                .scheme("ebs-bandi-player")
                .authority(title)
                .appendQueryParameter("source", source)
                .build();
    }

    public static String buildUriString(String title, String source) {
        return buildUri(title, source).toString();
    }

    public static Intent resumeIntent() {
        return actionIntent("ACTION_RESUME");
    }

    /**
     * May run from TaskScheduler.postMain rather than inside the caller's try block, so it catches
     * and logs its own exceptions.
     */
    private static void startForeground(Context context, Intent intent) {
        try {
            Context appContext = context.getApplicationContext();
            appContext.startForegroundService(intent);
        } catch (Exception e) {
            Logger2.tag("PlayerUtils").error(e);
        }
    }

    public static void sendPause(Context context, String title, String source) {
        startPlayerService(context, attachData(pauseIntent(), title, source));
    }

    public static void sendPlay(Context context, String title, String source) {
        startPlayerService(context, attachData(actionIntent("ACTION_PLAY"), title, source));
    }

    public static void sendReady(Context context, String title, String source) {
        startPlayerService(context, attachData(actionIntent("ACTION_READY"), title, source));
    }

    public static void sendResume(Context context, String title, String source) {
        startPlayerService(context, attachData(resumeIntent(), title, source));
    }

    /**
     * Returns false for a null player or an empty string; otherwise the player's title and source
     * are re-encoded and compared as text with dataString.
     */
    public static boolean isSameSource(PlaybackController basePlayer, String dataString) {
        if (basePlayer == null || TextUtils.isEmpty(dataString)) return false;
        String playerUri = buildUriString(basePlayer.getTitle(), basePlayer.getSource());
        return TextUtils.equals(playerUri, dataString);
    }

    /**
     * 재생 서비스를 시작
     */
    public static void startPlayerService(Context context, Intent intent) {
        try {
            // From Android O the intent goes through startForegroundService via
            // TaskScheduler.postMain; earlier versions call startService at once. Failures on
            // either path are logged, not thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TaskScheduler.postMain(() -> startForeground(context, intent));
            } else {
                Context appContext = context.getApplicationContext();
                appContext.startService(intent);
            }
        } catch (Exception e) {
            Logger2.tag("PlayerUtils").error(e);
        }
    }

    public static void sendStop(Context context) {
        startPlayerService(context, actionIntent("ACTION_STOP"));
    }
}

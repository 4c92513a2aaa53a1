/*
 * Runs audio playback as an Android service that is driven by intent actions sent to
 * onStartCommand. Those actions start or prepare, resume, pause, stop, force-stop, destroy, close
 * and create. One PlaybackController lives in the injected PlayerHolder and is replaced only when
 * an intent names a different source uri. Most actions first save the outgoing on-demand stream
 * position as bookmarks through the repository. After a play or ready action, each PlaybackInfo
 * from the player-data observable goes through loadArtworkAndNotify into a custom RemoteViews
 * notification, and fields holding the last shown values suppress identical redraws. Media buttons
 * come in through a MediaSessionCompat callback, and noisy-audio broadcasts are forwarded to an
 * injected observer.
 */
package kr.obdafen.bandi.player;

import io.reactivex.Observable;

import io.reactivex.Observer;

import common.DefaultInvokeValue;

import common.DisposableHelper;

import common.DisposableOwner;

import common.IntParser;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import logging.Logger2;

import playback.PlaybackInfo;

import playback.PlaybackState;

import playback.PlayerType;

import y4.PlayerObserverType;

import app.bridge.BridgeAction;

import androidx.media.session.MediaButtonReceiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kr.obdafen.bandi.base.di.annotation.ApplicationContext;
import kr.obdafen.bandi.base.di.annotation.LaunchActivityClassName;
import kr.obdafen.bandi.base.di.annotation.Logger;
import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.core.BandiRepository;
import kr.obdafen.bandi.player.di.annotation.PlayerObservableQualifier;

/**
 * Exposes playbackStateHolder through getDisposables, and registerEventBus hands this instance to
 * DisposableHelper.register.
 */
public class PlayerService extends Service implements DisposableOwner {

  /**
   * Kept as a Provider, so get() is called at each use; onStartCommand treats a null field as a
   * sign that injection has not happened yet.
   */
  @Inject @Logger(PlayerService.class) Provider<Logger2.ClassLogger> logger;
  @Inject @LaunchActivityClassName String launchActivityClassName;

  @Inject BandiRepository coreService;

  /**
   * Shared holder for the single current player; every start, pause, resume and stop method reads
   * the player from here.
   */
  @Inject PlayerHolder container;

  @Inject @ApplicationContext Context applicationContext;

  /**
   * Receives the app-close uri from handleAppClose.
   */
  @Inject @ObserverQualifier(BridgeAction.invokeUri) Observer invokeUriObserver;

  /**
   * Receives true each time the ACTION_AUDIO_BECOMING_NOISY broadcast arrives.
   */
  @Inject @ObserverQualifier(BridgeAction.noisy) Observer noisyStatusObserver;

  /**
   * Emits PlaybackInfo objects, cast on receipt; it is subscribed only after an ACTION_PLAY or
   * ACTION_READY intent.
   */
  @Inject @PlayerObservableQualifier(PlayerObserverType.playerData) Observable playerDataObservable;

  /**
   * At most one subscription is kept; releaseObserver disposes it before a new one is made, so
   * updates from an old subscription do not stack up.
   */
  private Disposable playerDataSubscription;

  private BroadcastReceiver noisyReceiver;
  private MediaSessionCompat mediaSession;

  /**
   * Handles only the ACTION_DOWN event of the five listed media keys and returns true for them.
   * Another key on ACTION_DOWN returns false, and a missing key event or ACTION_UP falls through
   * to the base callback. onStartCommand also passes every non-null intent here, so plain service
   * actions end up in the base method.
   */
  private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {

      if(Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())){
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if(event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
          int keycode = event.getKeyCode();
          if(keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
          || keycode == KeyEvent.KEYCODE_MEDIA_PLAY || keycode == KeyEvent.KEYCODE_MEDIA_PAUSE
          || keycode == KeyEvent.KEYCODE_MEDIA_NEXT) {
            handleMediaKeyCode(event.getKeyCode());
            return true;
          }else
            return false;
        }
      }

      // Intents that are not media-button intents, and button intents with no key-down event, get
      // the library's default handling.
      return super.onMediaButtonEvent(mediaButtonEvent);
    }
  };

  public static boolean notificationEnabled = false;

  /**
   * Replaced with a new instance in onCreate; getDisposables returns whichever instance is
   * current.
   */
  private CompositeDisposable playbackStateHolder = new CompositeDisposable();

  @Override public CompositeDisposable getDisposables() {
    return playbackStateHolder;
  }

  public static boolean inBackground = false;

  private boolean initialized = false;

  /**
   * Cache of the last requested artwork: the bitmap stays null until the Picasso callback for
   * artworkUrl sets it.
   */
  private Bitmap artwork = null;
  private String artworkUrl = "";
  /**
   * Counts notification updates that found artworkUrl unchanged but no bitmap yet; once the count
   * exceeds 4, the default icon is used instead.
   */
  private int artworkRetryCount = 0;
  /**
   * titleText, subtitleText, infoText, extraText and playingState hold the last drawn values; both
   * notification builders compare against them and overwrite them.
   */
  private String titleText = "";
  private String subtitleText = "";
  private String infoText = "";
  private String extraText = "";
  private boolean playingState = false;
  private String lastPlayerUrl = "";
  private String lastActionUri = "";

  /**
   * Saves a stream position only for an AOD_STREAMING player that has not ended and has reached at
   * least one whole second. With reportCurrentPlayer false, a uri that matches the current source
   * is skipped because that same playback continues. Callers run this before stopping or replacing
   * the player so that the outgoing position is still readable.
   */
  private void reportStreamPosition(String uri, boolean reportCurrentPlayer) {

    // Avoids a null dereference on the next line when injection never set the holder.
    if(container == null) container = new PlayerHolder();
    PlaybackController playerCurrent = container.getPlayerReference().get();

    if(PlayerUtils.isSameSource(playerCurrent, uri) && !reportCurrentPlayer) {
      // 현재 재생에 해당되는건 보관하지 않는다.
      return;
    }

    if(playerCurrent == null) return;

    PlaybackInfo playbackInfo = playerCurrent.getPlaybackState();
    if(playbackInfo.playerType != PlayerType.AOD_STREAMING) return;

    if(playbackInfo.state == PlaybackState.END) return;

    // Position is in milliseconds and is truncated to whole seconds: 65400 gives 65, and 999 gives
    // 0, which returns without saving.
    int currentIndex = playbackInfo.position / 1000;
    if(currentIndex <= 0) return;

    // The course, step and lecture ids become the first three arguments of both bookmark calls, in
    // that order.
    String contentId = playbackInfo.courseId;
    String contentKey = playbackInfo.stepId;
    String contentName = playbackInfo.lectId;

    // Two independent requests, one for the board list and one for the user's own list; each is
    // subscribed with the default success and error consumers, and neither result is awaited.
    coreService.addBookmarkBoard(contentId, contentKey, contentName, currentIndex)
        .subscribe(DefaultInvokeValue.successConsumer(), DefaultInvokeValue.errorConsumer());

    coreService.addBookmarkMyItem(contentId, contentKey, contentName, currentIndex)
        .subscribe(DefaultInvokeValue.successConsumer(), DefaultInvokeValue.errorConsumer());
  }

  /**
   * Cancels the notification posted by showErrorNotification, which uses a different id from the
   * playback notification's commonId.
   */
  public static void cancelNotification(Context context) {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancel(57005);
  }

  /**
   * Nulls the field after disposing, so a repeated call, such as the one in onDestroy, does
   * nothing.
   */
  private void releaseObserver() {
    if (playerDataSubscription != null) {
      playerDataSubscription.dispose();
      playerDataSubscription = null;
    }
  }

  /**
   * 백그라운드에서 다른 앱이 포그라운드 상태인지를 파악하여 오디오 서비스 중지를 처리함.
   */

  @SuppressWarnings("deprecation")
  private void handleAppClose() {
    // Reads the top activity of the first running task. The app-close uri is sent whenever that
    // read succeeds, but playback and the service are stopped only when that activity is the main
    // activity class. Any exception is logged and stops the method.
    try {
      ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
      List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(Integer.MAX_VALUE);
      String topActivity = null;

      // A non-null but empty list makes get(0) throw; the catch logs the exception and the
      // app-close uri is not sent.
      if(taskList!=null)
        topActivity = taskList.get(0).topActivity.getClassName();

      invokeUriObserver.onNext(Uri.parse("ebsbandi://appclose"));

      if(!TextUtils.isEmpty(topActivity) && "kr.obdafen.bandi.main.MainActivity".equals(topActivity)){
        stopPlaybackAndService();
      }
    }catch (Exception e){
      logger.get().error(e);
    }
  }

  /**
   * Stops and releases the player, then clears the holder so later lookups find no player. Only
   * after that are the foreground notification removed and the service stopped.
   */
  private void stopPlaybackAndService() {
    stopPlayer();
    PlaybackController player = container.getPlayerReference().get();
    if(player != null) player.release();
    container.setPlayer(null);

    stopForeground(true);
    stopSelf();
  }

  /**
   * Releases the player like stopPlaybackAndService but leaves the service and its notification
   * running.
   */
  private void forceStop() {
    PlaybackController player = container.getPlayerReference().get();

    if(player!=null) {
      player.stop();
      player.release();
    }
    container.setPlayer(null);
  }

  /**
   * Ignored unless the current player is playing the same source as uri.
   */
  private void pausePlayer(String uri) {
    PlaybackController player = container.getPlayerReference().get();

    boolean compareResult = PlayerUtils.isSameSource(player, uri);

    if (compareResult) {
      player.pause();
    }
  }

  /**
   * For the same source, premix pauses and otherwise resumes. For a new source, the old player is
   * released, a new one is built from IntParser.parse(uri) and stored, and then it is reset when
   * premix is set or played otherwise. resumePlayer calls back here only for a different source,
   * and this method calls resumePlayer only for the same one, so the two cannot loop.
   */
  private void startPlayer(String uri, boolean premix) {
    PlaybackController player = container.getPlayerReference().get();

    boolean compareResult = PlayerUtils.isSameSource(player, uri);

    if (compareResult) {
      if(premix) {
        pausePlayer(uri);
      } else {
        resumePlayer(uri);
      }
    } else {
      if(player != null) {
        player.release();
      }

      player = PlayerUtils.createPlayer(applicationContext, IntParser.parse(uri));

      // Stored before reset or play so that other methods and the media-button handler reach the
      // new player.
      container.setPlayer(player);

      if(premix) {
        player.reset();
      } else {
        player.play();
      }
    }
  }

  /**
   * Resuming the same source calls prepare; a different uri falls back to startPlayer with premix
   * false, which creates the player and plays it.
   */
  private void resumePlayer(String uri) {
    PlaybackController player = container.getPlayerReference().get();

    boolean compareResult = PlayerUtils.isSameSource(player, uri);

    if (compareResult) {
      player.prepare();
    } else {
      startPlayer(uri, false);
    }
  }

  private void stopPlayer() {
    PlaybackController player = container.getPlayerReference().get();

    if(player != null) player.stop();
  }

  /**
   * Distinct request codes keep the pending intents from replacing each other under
   * FLAG_UPDATE_CURRENT; commonId is also the id of the playback notification.
   */
  private static final int commonId = 901537;
  private static final int updateId = 901538;
  private static final int removeId = 901539;
  private static final int closeId = 901540;

  private void injectMembers() {
    try {
      AndroidInjection.inject(this);
    } catch (Exception ex) {
      Log.e("PlayerService", "inject error", ex);
    }
  }

  private void setupMediaSession() {
    mediaSession = new MediaSessionCompat(getApplicationContext(), "headset:controll");
    mediaSession.setCallback(mediaSessionCallback);

    // Media-button intents go to the manifest's MediaButtonReceiver, which passes them here.
    Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
    intent.setClass(this, MediaButtonReceiver.class);
    // A pending broadcast to MediaButtonReceiver; the mutability flag has to be given explicitly
    // on recent Android versions.
    PendingIntent playBtnIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE);
    mediaSession.setMediaButtonReceiver(playBtnIntent);
    // The session has to be active to receive media-button events.
    mediaSession.setActive(true);

  }

  /**
   * The player type code becomes the third notification value and the playback url the fourth;
   * both are attached to the pause and resume intents.
   */
  private void updateFromState(PlaybackInfo playbackInfo) {
    String url = playbackInfo.artworkUrl;
    String title = playbackInfo.title;
    String subtitle = playbackInfo.subtitle;
    String childTitle = playbackInfo.playerType.code;
    String description = playbackInfo.url;
    boolean playing = playbackInfo.isPlaying();

    loadArtworkAndNotify(url, title, subtitle, childTitle, description, playing);
  }

  /**
   * Returns early when the playing flag and all four strings equal the last drawn values, unless
   * all four strings are empty. The ACTION_CREATE call passes four empty strings and false, which
   * match the initial fields, yet it still posts. The notification is posted through
   * startForeground with the default icon, not artwork.
   */
  private void updateNotification(String title, String subtitle, String childTitle, String detailTitle, boolean playing) {
    if (playingState == playing && TextUtils.equals(titleText, title) && TextUtils.equals(subtitleText, subtitle)
        && TextUtils.equals(infoText, childTitle) && TextUtils.equals(extraText, detailTitle)) {
      if (!(TextUtils.isEmpty(titleText) && TextUtils.isEmpty(subtitleText)
          && TextUtils.isEmpty(infoText) && TextUtils.isEmpty(extraText))) {
        return;
      }
    }

    titleText = title;
    subtitleText = subtitle;
    infoText = childTitle;
    extraText = detailTitle;
    playingState = playing;

    // Tapping the notification body launches the configured launcher activity.
    Intent notificationIntent = new Intent();
    notificationIntent.setAction(Intent.ACTION_MAIN);
    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    notificationIntent.setComponent(new ComponentName(this.getPackageName(), launchActivityClassName));
    PendingIntent pendingIntent = PendingIntent.getActivity(PlayerService.this, commonId,
        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    // The pause and play buttons send service intents with their own request codes; attachData
    // adds the third and fourth notification values to each intent.
    PendingIntent pausePendingIntent = PendingIntent.getService(PlayerService.this, removeId,
        PlayerUtils.attachData(PlayerUtils.pauseIntent(), childTitle, detailTitle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    PendingIntent playPendingIntent = PendingIntent.getService(PlayerService.this, updateId,
        PlayerUtils.attachData(PlayerUtils.resumeIntent(), childTitle, detailTitle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    PendingIntent closePendingIntent = PendingIntent.getService(PlayerService.this, closeId,
        PlayerUtils.closeIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    RemoteViews remoteView = new RemoteViews(getPackageName(), PlayerLayoutIds.layoutId);

    remoteView.setTextViewText(PlayerResourceIds.playerTitleResId, title);
    remoteView.setTextViewText(PlayerResourceIds.playerSubtitleResId, subtitle);
    remoteView.setImageViewResource(PlayerResourceIds.playerArtworkResId, PlayerDrawableIds.notificationIconId);

    // Only one of the play and pause buttons is shown; INVISIBLE keeps the space in the layout.
    if (playing) {
      remoteView.setViewVisibility(PlayerResourceIds.playerPlayBtnResId, View.INVISIBLE);
      remoteView.setViewVisibility(PlayerResourceIds.playerPauseBtnResId, View.VISIBLE);
    } else {
      remoteView.setViewVisibility(PlayerResourceIds.playerPlayBtnResId, View.VISIBLE);
      remoteView.setViewVisibility(PlayerResourceIds.playerPauseBtnResId, View.INVISIBLE);
    }

    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerMainBtnResId, pendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerPlayBtnResId, playPendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerPauseBtnResId, pausePendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerCloseBtnResId, closePendingIntent);

    Notification notification = new NotificationCompat.Builder(this, "CHANNEL_LOW_IMPORTANCE")
        .setSmallIcon(PlayerDrawableIds.playerIconId)
        .setContent(remoteView)
        .build();

    try {
      // Any exception from startForeground is caught and ignored, so command handling continues.
      startForeground(commonId, notification);
    } catch (Exception ignored) {
    }

  }

  /**
   * Pause is taken only while playing, and does nothing otherwise. Any other key that reaches the
   * else branch resumes, including PLAY_PAUSE while paused. A null player throws, and the exception is logged.
   */
  private void handleMediaKeyCode(int keycode) {
    // Walkthrough: PLAY_PAUSE while playing pauses, PAUSE while paused does nothing, and PLAY
    // while already playing still resets the time info and calls prepare.
    try {
      PlaybackController localPlay = container.getPlayerReference().get();
      if (localPlay.getPlaybackState().isPlaying() && (keycode == KeyEvent.KEYCODE_MEDIA_PAUSE || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)) {
        localPlay.pause();
        Logger2.d("PausePlay");
      }
      else if (keycode == KeyEvent.KEYCODE_MEDIA_NEXT) {
        // Next and previous are sent to the player as PlaybackState values through setListener.
        localPlay.setListener(PlaybackState.NEXT);
        Logger2.d("NextPlay");
      }
      else if (keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
        Logger2.d("PreviousPlay");
        localPlay.setListener(PlaybackState.PREVIOUS);
      }
      else if (keycode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
        // The shared PlayerTimeInfo singleton is reset before the player is prepared again.
        PlayerTimeInfo.getInstance().reset();
        localPlay.prepare();
        Logger2.d("ResumePlay");
      }
    } catch (Exception e) {
      Logger2.e(e);
    }
  }

  /**
   * Static, so it works without a running service; it uses the application context and the error
   * channel, and tapping the notification opens the launcher activity and dismisses the
   * notification.
   */
  public static void showErrorNotification(Context context, String launchActivityClassName, String appName, String msg) {
    Intent intent;

    Context app = context.getApplicationContext();

    intent = new Intent();
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.setComponent(new ComponentName(app.getPackageName(), launchActivityClassName));
    PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "CHANNEL_ERROR_IMPORTANCE")
        .setAutoCancel(true)
        .setContentTitle(appName)
        .setContentText(msg)
        .setSmallIcon(PlayerDrawableIds.playerIconId)
        .setContentIntent(pendingIntent);


    if (TextUtils.isEmpty(appName) == false) {
      builder.setContentTitle(appName);
    }
    if (TextUtils.isEmpty(msg) == false) {
      builder.setContentText(msg);
    }

    Notification notification = builder.build();

    NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Uses the same fixed id that cancelNotification cancels, so a newer error replaces an older
    // one.
    notificationManager.notify(57005, notification);
  }

  /**
   * An empty url builds at once with the default icon. For the last url with its bitmap ready, the
   * bitmap is used. For the last url with no bitmap yet, nothing is drawn this time and the retry
   * count goes up. A new url resets the cache and starts an asynchronous load without drawing.
   * Trace: updates 2 to 6 raise the count from 1 to 5, update 7 decodes the default icon, and
   * update 8 draws it.
   */
  private void loadArtworkAndNotify(String url, String title, String subtitle, String childTitle, String detailTitle, boolean playing) {
    if (TextUtils.isEmpty(url)) {
      buildNotification(null, title, subtitle, childTitle, detailTitle, playing);
    }
    else {
      if (url.equals(artworkUrl)) {
        if(artwork != null) {
          buildNotification(artwork, title, subtitle, childTitle, detailTitle, playing);
        } else {
          if(artworkRetryCount > 4) {
            artworkRetryCount = 0;
            artwork = BitmapFactory.decodeResource(getResources(), PlayerDrawableIds.notificationIconId);
          } else {
            artworkRetryCount++;
          }
        }
      }
      else {
        artworkRetryCount = 0;
        artworkUrl = url;
        artwork = null;

        // Either callback only fills the cache; the notification is drawn on a later PlaybackInfo
        // emission.
        Target target = new Target() {
          @Override
          public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            artworkRetryCount = 0;
            // A failed load puts the default icon in the cache, so the next update for this url
            // draws it.
            artwork = BitmapFactory.decodeResource(getResources(), PlayerDrawableIds.notificationIconId);
          }

          @Override
          public void onPrepareLoad(Drawable placeHolderDrawable) {
          }

          @Override
          public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
            artworkRetryCount = 0;
            artwork = bitmap;
          }
        };

        // NO_STORE keeps the bitmap out of Picasso's memory cache; the service holds its own copy
        // in artwork.
        Picasso.get()
            .load(url)
            .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE)
            .into(target);

      }
    }
  }

  /**
   * Uses the same duplicate check and shared fields as updateNotification, but shows the given
   * bitmap and updates the commonId notification through NotificationManager instead of
   * startForeground. The check ignores the bitmap, so a new bitmap with unchanged text and playing
   * flag is not redrawn.
   */
  private void buildNotification(Bitmap bitmap, String title, String subtitle, String childTitle, String detailTitle, boolean playing) {
    if (playingState == playing && TextUtils.equals(titleText, title) && TextUtils.equals(subtitleText, subtitle)
        && TextUtils.equals(infoText, childTitle) && TextUtils.equals(extraText, detailTitle)) {
      if (!(TextUtils.isEmpty(titleText) && TextUtils.isEmpty(subtitleText)
          && TextUtils.isEmpty(infoText) && TextUtils.isEmpty(extraText))) {
        return;
      }
    }

    titleText = title;
    subtitleText = subtitle;
    infoText = childTitle;
    extraText = detailTitle;
    playingState = playing;

    Intent notificationIntent = new Intent();
    notificationIntent.setAction(Intent.ACTION_MAIN);
    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    notificationIntent.setComponent(new ComponentName(this.getPackageName(), launchActivityClassName));
    PendingIntent pendingIntent = PendingIntent.getActivity(PlayerService.this, commonId,
        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    PendingIntent pausePendingIntent = PendingIntent.getService(PlayerService.this, removeId,
        PlayerUtils.attachData(PlayerUtils.pauseIntent(), childTitle, detailTitle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    PendingIntent playPendingIntent = PendingIntent.getService(PlayerService.this, updateId,
        PlayerUtils.attachData(PlayerUtils.resumeIntent(), childTitle, detailTitle), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    PendingIntent closePendingIntent = PendingIntent.getService(PlayerService.this, closeId,
        PlayerUtils.closeIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

    RemoteViews remoteView = new RemoteViews(getPackageName(), PlayerLayoutIds.layoutId);
    remoteView.setTextViewText(PlayerResourceIds.playerTitleResId, title);
    remoteView.setTextViewText(PlayerResourceIds.playerSubtitleResId, subtitle);

    // A null bitmap, from an empty artwork url, shows the default icon.
    if(bitmap == null)
      remoteView.setImageViewResource(PlayerResourceIds.playerArtworkResId, PlayerDrawableIds.notificationIconId);
    else
      remoteView.setImageViewBitmap(PlayerResourceIds.playerArtworkResId, bitmap);

    if (playing) {
      remoteView.setViewVisibility(PlayerResourceIds.playerPlayBtnResId, View.INVISIBLE);
      remoteView.setViewVisibility(PlayerResourceIds.playerPauseBtnResId, View.VISIBLE);
    } else {
      remoteView.setViewVisibility(PlayerResourceIds.playerPlayBtnResId, View.VISIBLE);
      remoteView.setViewVisibility(PlayerResourceIds.playerPauseBtnResId, View.INVISIBLE);
    }

    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerMainBtnResId, pendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerPlayBtnResId, playPendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerPauseBtnResId, pausePendingIntent);
    remoteView.setOnClickPendingIntent(PlayerResourceIds.playerCloseBtnResId, closePendingIntent);

    Notification notification = new NotificationCompat.Builder(this, "CHANNEL_LOW_IMPORTANCE")
        .setSmallIcon(PlayerDrawableIds.playerIconId)
        .setContent(remoteView)
        .build();

    // Posting errors are caught and ignored.
    try {
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.notify(commonId, notification);
    } catch (Exception e) {
    }
  }


  /**
   * Called from both onCreate and onDestroy.
   */
  public void registerEventBus() {
    DisposableHelper.register(this);
  }

  /**
   * Binding is not offered; the service is driven only by started intents.
   */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Injects before super.onCreate, which AndroidInjection expects, then sets up the event bus, the
   * media session, a new disposable container and the noisy-audio receiver.
   */
  @Override
  public void onCreate() {
    this.injectMembers();

    super.onCreate();

    registerEventBus();

    setupMediaSession();

    playbackStateHolder = new CompositeDisposable();

    // The null check registers the receiver only once per instance.
    if (noisyReceiver == null) {
      noisyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
          Observer observer = noisyStatusObserver;

          if (observer!= null) {
            observer.onNext(true);
          }
        }
      };

      registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }
  }

  @Override
  public void onDestroy() {

    // The receiver is nulled after unregistering so that it is not unregistered twice.
    if (noisyReceiver != null) {
      unregisterReceiver(noisyReceiver);

      noisyReceiver = null;
    }

    if(null!=mediaSession){
      mediaSession.release();
    }

    registerEventBus();

    // Disposes the player-data subscription before the service goes away.
    releaseObserver();

    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    // A non-null logger means injection already succeeded; otherwise injection is tried again
    // here.
    if(null!=this.logger){
      this.logger.get().info("onStartCommand");
    }else {
      this.injectMembers();
    }

    if (intent != null) {
      String action = intent.getAction();

      if (TextUtils.equals("ACTION_CREATE", action)) {
        // Posts the empty foreground notification; the empty-string exception in the duplicate
        // check lets it through.
        updateNotification("", "", "", "", false);
      }else {
        // The data string is the source uri used to compare against the current player and to
        // build a new one.
        String uri = intent.getDataString();

        // ACTION_READY loads a source without playing it: a new player is reset, and a same-source
        // player is paused.
        boolean premix = TextUtils.equals("ACTION_READY", action);

        if (premix || TextUtils.equals("ACTION_PLAY", action)) {

          // Order matters: drop the old subscription, save the outgoing position, stop, start or
          // replace the player, and then subscribe again so updates follow the current player.
          releaseObserver();

          reportStreamPosition(uri, false);

          stopPlayer();

          startPlayer(uri, premix);

          try {
            // Subscribes with onNext only; exceptions thrown while subscribing are swallowed.
            playerDataSubscription = playerDataObservable.subscribe(data -> updateFromState((PlaybackInfo) data));
          } catch (Exception e) {
          }
        } else if (TextUtils.equals("ACTION_RESUME", action)) {
          reportStreamPosition(uri, false);

          resumePlayer(uri);
        } else if (TextUtils.equals("ACTION_PAUSE", action)) {
          // Passing true saves the position even when uri is the source now playing.
          reportStreamPosition(uri, true);

          pausePlayer(uri);
        } else if (TextUtils.equals("ACTION_STOP", action)) {
          reportStreamPosition(uri, true);

          stopPlayer();
        } else if (TextUtils.equals("ACTION_FORCE_STOP", action)) {
          reportStreamPosition(uri, true);

          forceStop();
        } else if (TextUtils.equals("ACTION_DESTROY", action)) {
          reportStreamPosition(uri, true);

          stopPlaybackAndService();
        }else if (TextUtils.equals("ACTION_CLOSE", action)) {
          // Closing saves no position and may stop the service, depending on the top activity.
          handleAppClose();
        }
      }
    }

    // Media-button intents delivered to the service go to the session's callback.
    if (intent != null) mediaSessionCallback.onMediaButtonEvent(intent);

    // After the action, the intent has already been passed to the media-session callback; the
    // restart mode is the base class default.
    return super.onStartCommand(intent, flags, startId);
  }


}

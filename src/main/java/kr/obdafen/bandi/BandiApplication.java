/*
 * Android application object that migrates old preferences, creates notification channels and
 * counts tracked activities in onCreate, then builds the Dagger graph lazily on the main thread
 * when runAfterInitialize is called. Once injected, it tracks network and audio-output status and
 * pushes each change to injected bridge observers. The network interceptor handed to the network
 * module reads lastConnectivityStatus, so HTTP requests fail fast whenever the last check found no
 * usable connection. Observers stay null until internalInitDagger runs, so every path that emits
 * without a null check must run only after injection.
 */
package kr.obdafen.bandi;

import io.reactivex.Observer;

import okhttp3.Interceptor;
import okhttp3.Request;

import common.IntParser;
import util.DeviceUtils;

import app.bridge.BridgeAction;
import app.settings.AppSettings;

import applike.AppInitializer;
import applike.AppLike;

import baseobject.BaseObject;
import injection.HasBaseObjectInjector;

import logging.Logger2;
import network.NetworkStatus;
import legacy.LegacyPrefs;
import stream.BoardPageStream;
import compat.ChannelFactory;
import androidx.multidex.MultiDex;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasServiceInjector;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kr.obdafen.bandi.base.di.annotation.ObserverQualifier;
import kr.obdafen.bandi.base.di.base.BaseNetworkModule;
import kr.obdafen.bandi.base.util.TaskScheduler;
import kr.obdafen.bandi.base.util.ToastUtils;
import kr.obdafen.bandi.core.data.channelList.ChannelList;
import kr.obdafen.bandi.core.data.channelList.EbsList;
import kr.obdafen.bandi.di.application.ApplicationInjector;
import kr.obdafen.bandi.di.application.ContextModule;
import kr.obdafen.bandi.di.application.DaggerBandiApplicationComponent;
import kr.obdafen.bandi.persistence.db.AppDatabase;
import kr.obdafen.bandi.player.PlayerUtils;
import kr.obdafen.bandi.player.PlayerService;

/**
 * Serves as the Dagger injector host for activities, services, receivers, providers and BaseObject
 * instances, and as the AppInitializer whose baseObjectInjector field doubles as the "initialized"
 * flag.
 */
public class BandiApplication
    extends Application
    implements AppInitializer,
    HasActivityInjector,
    HasServiceInjector,
    HasBroadcastReceiverInjector,
    HasContentProviderInjector,
    HasBaseObjectInjector
{
  /**
   * Builds the OkHttp interceptor passed to BaseNetworkModule. It reads lastConnectivityStatus on
   * each request rather than capturing it, so later status changes take effect without rebuilding
   * the client.
   */
  @NonNull
  private Interceptor getNetworkFailInterceptor()
  {
    return chain ->
    {
      Request originalRequest = chain.request();
      NetworkStatus status = lastConnectivityStatus;
      // Rejects requests with no connection, or on mobile when the LTE setting is off. For
      // example, on cellular with useLte false, a request to some host throws UnknownHostException
      // naming that host before any socket is opened. Because the field starts as none, requests
      // fail until the first checkNetworkStatus has run.
      if (status == NetworkStatus.none ||
          (status == NetworkStatus.mobile && !AppSettings.useLte.getBoolean()))
      {
        throw new UnknownHostException(originalRequest.url().host());
      }
      return chain.proceed(originalRequest);
    };
  }

  /**
   * Recomputes lastConnectivityStatus from the active network, drives the retry loop, and always
   * emits the result to connectivityStatusObserver. It must run only after injection, because it
   * calls that observer without a null check.
   */
  private void checkNetworkStatus()
  {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

    // System Error
    if (connectivityManager == null) return;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      Network network = connectivityManager.getActiveNetwork();

      // 네트워크에 연결되어 있지 않음
      if (network == null)
      {
        lastConnectivityStatus = NetworkStatus.none;
      }
      else
      {
        // If the capabilities show none of the transports tested below (for example a VPN-only
        // network), no branch assigns, so the previous status is kept and emitted again.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

        if (networkCapabilities == null)
        {
          lastConnectivityStatus = NetworkStatus.none;
        }
        else
        {
          // 와이파이
          if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
          {
            lastConnectivityStatus = NetworkStatus.wifi;
          }
          // 데이터
          else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                   networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                   networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
          {
            lastConnectivityStatus = NetworkStatus.mobile;
          }
        }
      }
    }
    else
    {
      // On older releases, any connected non-Wi-Fi type is treated as mobile.
      NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

      if (netInfo != null && netInfo.isConnected())
      {
        // 와이파이
        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
        {
          lastConnectivityStatus = NetworkStatus.wifi;
        }
        // 데이터
        else
        {
          lastConnectivityStatus = NetworkStatus.mobile;
        }
      }
      else
      {
        // 네트워크에 연결되어 있지 않음
        lastConnectivityStatus = NetworkStatus.none;
      }
    }

    // While offline, this schedules another check 5 seconds later, up to MAX_RETRY_COUNT times.
    // Trace: after the tenth retry finds none, retryCount is 10, so the else branch resets it to 0
    // and no further post happens. The next callback-driven check then starts a fresh budget of
    // 10.
    if (lastConnectivityStatus == NetworkStatus.none && retryCount < MAX_RETRY_COUNT)
    {
      startNetworkRetry();
    }
    else if (retryCount > 0)
    {
      retryCount = 0;
      stopNetworkRetry();
    }

    // 네트워크 상태 전파
    connectivityStatusObserver.onNext(lastConnectivityStatus);

    // 로깅
    Logger2.withTag("Marlow")
           .log("checkNetworkStatus() ===> lastConnectivityStatus : %s", lastConnectivityStatus.name());
  }

  /**
   * Determines whether wired headphones or a Bluetooth audio output is connected, and notifies
   * wireStatusObserver only when that differs from the last value.
   */
  private void checkWireStatus()
  {
    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    // System Error
    if (audioManager == null) return;

    boolean isDeviceConnected;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      // On API 23+ each output device is tested for wired headphones or headset, or Bluetooth A2DP
      // or SCO. The stream yields false when it produces no value.
      isDeviceConnected = BoardPageStream.of(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS))
          .map(x -> x.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    x.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    x.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    x.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
          .orElse(false);
    }
    else
    {
      isDeviceConnected = audioManager.isWiredHeadsetOn() ||
          audioManager.isBluetoothScoOn() ||
          audioManager.isBluetoothA2dpOn();
    }

    // lastWireStatus starts null and Objects.equals(null, x) is false, so the first check always
    // emits, even when nothing is connected.
    if (! Objects.equals(lastWireStatus, isDeviceConnected))
    {
      lastWireStatus = isDeviceConnected;
      wireStatusObserver.onNext(isDeviceConnected);
    }
  }

  /**
   * Registers three channels on Android O and later: a silent low-importance one with lights,
   * vibration and sound disabled, a default one and a high-importance one, both with lights and
   * vibration enabled.
   */
  private void initNotificationChannel()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

      if (notificationManager != null)
      {
        String name = getString(R.string.channel_low_importance_name);
        String description = getString(R.string.channel_low_importance_name);
        NotificationChannel notificationChannel =
            ChannelFactory.create("CHANNEL_LOW_IMPORTANCE", name, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setVibrationPattern(null);
        notificationManager.createNotificationChannel(notificationChannel);
      }

      if (notificationManager != null)
      {
        String name = getString(R.string.channel_low_importance_name);
        String description = getString(R.string.channel_low_importance_name);
        NotificationChannel notificationChannel =
            ChannelFactory.create("CHANNEL_DEFAULT_IMPORTANCE", name, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
      }

      if (notificationManager != null)
      {
        String name = getString(R.string.channel_low_importance_name);
        String description = getString(R.string.channel_low_importance_name);
        NotificationChannel notificationChannel =
            ChannelFactory.create("CHANNEL_ERROR_IMPORTANCE", name, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(description);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
      }
    }
  }

  // ======================================================================

  private void migrationPreferences()
  {
    // Copies settings from LegacyPrefs into AppSettings once. Any exception abandons the rest,
    // including prefs.clear(), and is swallowed so startup continues.
    try
    {
      LegacyPrefs prefs = new LegacyPrefs(this);

      if (prefs.isMigrated())
      {
        return;
      }

      AppSettings.useBackgroundPlay.setBoolean(prefs.getUseBackgroundPlay());
      AppSettings.useLte.setBoolean(prefs.getUseLte());

      // The legacy default channel maps to index 0 and any other choice to index 1 of the loaded
      // channel list.
      int channelId = prefs.isDefaultChannel() ? 0 : 1;
      ChannelList channelList = AppSettings.channelList.load();

      // 채널 정보 로드 실패 시 외국어1
      if (channelList == null || channelList.ebsList == null)
      {
        if (channelId > 0)
        {
          AppSettings.startChannel.setValue("EBS \uc678\uad6d\uc5b41");
          AppSettings.startChannelCode.setValue("I");
        }
      }
      else if (channelId < channelList.ebsList.size())
      {
        EbsList ebs = channelList.ebsList.get(channelId);
        AppSettings.startChannel.setValue(ebs.mediaName);
        AppSettings.startChannelCode.setValue(ebs.mediaCode);
      }

      // 앱 실행 설정
      String executeTime = prefs.getExecuteTime();

      // Legacy time is "HH:MM". For example, "7:05" splits into 7 and 5 and is stored as "07:05".
      // Any other number of colon-separated parts skips the whole schedule block.
      if (prefs.hasExecuteTime())
      {
        String[] split = executeTime.split("[:]");

        if (split.length == 2)
        {
          int hour = IntParser.parseOrDefault(split[0], -1);
          int minute = IntParser.parseOrDefault(split[1], - 1);

          // Pairs each Calendar day constant with the matching day setting in the same order,
          // Sunday through Saturday, and stores the legacy flag for that day. The two arrays must
          // stay aligned.
          BoardPageStream.zip(
              BoardPageStream.of(new Integer[] {Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
                                                Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY}),
              BoardPageStream.of(new AppSettings.BooleanSetting[] {
                  AppSettings.appExecuteSunday,
                  AppSettings.appExecuteMonday,
                  AppSettings.appExecuteTuesday,
                  AppSettings.appExecuteWednesday,
                  AppSettings.appExecuteThursday,
                  AppSettings.appExecuteFriday,
                  AppSettings.appExecuteSaturday}), (a, b) ->
              {
                b.setBoolean(prefs.getDayFlag(a));
                return "";
              })
              .subscribe();

          // appExecute is turned on whenever a two-part time was found, independent of the day
          // flags.
          AppSettings.appExecute.setBoolean(true);
          AppSettings.appExecuteTime.setValue(String.format(Locale.KOREA,"%02d:%02d", hour, minute));
        }
      }

      prefs.clear();
    }
    catch (Exception e)
    {
      // 마이그레이션 실패 시 무시
    }
  }

  // ======================================================================

  private int createActivityCount;
  /**
   * Number of TrackedActivity instances currently started (started minus stopped).
   * createActivityCount is the created-minus-destroyed counterpart.
   */
  private int startActivityCount;

  public int getBandiCreateActivityCount()
  {
    return createActivityCount;
  }

  public int getBandiStartActivityCount()
  {
    return startActivityCount;
  }

  // ======================================================================

  private static final int MAX_RETRY_COUNT = 10;
  /**
   * Combined with MAX_RETRY_COUNT, an offline device is rechecked for at most about 50 seconds per
   * retry cycle.
   */
  private static final long RETRY_DELAY_MS = 5000;

  private int retryCount = 0;
  /**
   * Bound to the main looper, so each retry check runs on the main thread.
   */
  private final Handler networkRetryHandler = new Handler(Looper.getMainLooper());
  private final Runnable networkRetryRunnable = new Runnable()
  {
    @Override
    public void run()
    {
      Logger2.withTag("Marlow")
             .log("networkRetryRunnable => retryCount %d ::: lastConnectivityStatus %s", retryCount, lastConnectivityStatus);
      checkNetworkStatus();
    }
  };

  /**
   * Counts one retry and schedules networkRetryRunnable. Called from checkNetworkStatus only when
   * the same condition already holds, so the reset branch applies only to other callers.
   */
  private void startNetworkRetry()
  {
    Logger2.withTag("Marlow").log("startNetworkRetry()");

    if (lastConnectivityStatus == NetworkStatus.none && retryCount < MAX_RETRY_COUNT)
    {
      retryCount++;
      networkRetryHandler.postDelayed(networkRetryRunnable, RETRY_DELAY_MS);
      return;
    }

    retryCount = 0;
    stopNetworkRetry();
  }

  /**
   * Cancels a pending retry, but only when retryCount is nonzero, so callers must stop before
   * resetting the counter to cancel anything.
   */
  public void stopNetworkRetry()
  {
    Logger2.withTag("Marlow").log("stopNetworkRetry()");

    if (retryCount > 0)
    {
      networkRetryHandler.removeCallbacks(networkRetryRunnable);
    }
  }

  // ======================================================================

  private @Nullable Application.ActivityLifecycleCallbacks lifecycleCallbacks;
  private @Nullable BroadcastReceiver connectivityReceiver;
  /**
   * Starts as none, so the interceptor rejects all requests until a status check has run.
   */
  private @NonNull NetworkStatus lastConnectivityStatus = NetworkStatus.none;
  private @Nullable BroadcastReceiver wireReceiver;
  /**
   * Null means the wire state has never been checked; this forces the first notification.
   */
  private @Nullable Boolean lastWireStatus;

  @Override
  public void onCreate()
  {
    super.onCreate();

    // Settings are initialised before migration because the migration writes to AppSettings.
    AppSettings.init(this);
    migrationPreferences();
    initNotificationChannel();

    createActivityCount = 0;
    startActivityCount = 0;

    // Counting starts here, before injection, so each callback null-checks its observer.
    // internalInitDagger later emits the current counts. Each emission is Pair(old, new); for
    // example, a second tracked activity starting sends (1, 2), and stopping it sends (2, 1).
    registerActivityLifecycleCallbacks(lifecycleCallbacks = new ActivityLifecycleCallbacks()
    {
      private boolean isCountedActivity(Activity activity) {
        return (activity instanceof TrackedActivity);
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState)
      {
        if (isCountedActivity(activity)) {
          createActivityCount++;
          if (createActivityCountObserver != null) {
            createActivityCountObserver.onNext(Pair.create(createActivityCount - 1, createActivityCount));
          }
        }
      }

      @Override
      public void onActivityStarted(Activity activity)
      {
        if (isCountedActivity(activity)) {
          startActivityCount++;
          if (startActivityCountObserver != null) {
            startActivityCountObserver.onNext(Pair.create(startActivityCount - 1, startActivityCount));
          }
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {}

      @Override
      public void onActivityPaused(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity)
      {
        if (isCountedActivity(activity)) {
          startActivityCount--;
          if (startActivityCountObserver != null) {
            startActivityCountObserver.onNext(Pair.create(startActivityCount + 1, startActivityCount));
          }
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

      @Override
      public void onActivityDestroyed(Activity activity)
      {
        if (isCountedActivity(activity)) {
          createActivityCount--;
          if (createActivityCountObserver != null) {
            createActivityCountObserver.onNext(Pair.create(createActivityCount + 1, createActivityCount));
          }
        }
      }
    });
  }

  @Override
  protected void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);

    // DeviceUtils receives the base context because the application's own context is not usable
    // until attachBaseContext returns.
    DeviceUtils.setup(base);

    // MultiDex must be installed here, before any class from a secondary dex file is loaded.
    MultiDex.install(this);
  }

  @Override
  public void onTerminate()
  {
    // Reverses what onCreate and internalInitDagger registered: lifecycle callbacks, AppLike
    // attachments, the network callback and the headset receiver.
    super.onTerminate();

    // Lifecycle Callbacks 해제
    if (lifecycleCallbacks != null)
    {
      unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      lifecycleCallbacks = null;
    }

    // 각 어플리케이션 종료
    BoardPageStream.of(appLikes).forEach(x -> x.detach(this));

    // 네트워크 상태 관련 BroadcastReceiver 해제
    if (connectivityReceiver != null)
    {
      unregisterReceiver(connectivityReceiver);
      connectivityReceiver = null;
    }

    if (mNetworkCallback != null)
    {
      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      connectivityManager.unregisterNetworkCallback(mNetworkCallback);
    }

    if (wireReceiver != null)
    {
      unregisterReceiver(wireReceiver);
      wireReceiver = null;
    }
  }

  // ======================================================================
  // Dagger Content Injector
  // ======================================================================

  @Inject DispatchingAndroidInjector<Activity> activityInjector;
  @Inject DispatchingAndroidInjector<Service> serviceInjector;
  @Inject DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
  @Inject DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
  /**
   * All injectors stay null until internalInitDagger runs. baseObjectInjector is the field checked
   * to decide whether initialisation already happened.
   */
  @Inject DispatchingAndroidInjector<BaseObject> baseObjectInjector;

  /**
   * AppLike instances attached after injection and detached in onTerminate.
   */
  @Inject AppLike[] appLikes;

  @Override
  public AndroidInjector<Activity> activityInjector()
  {
    return activityInjector;
  }

  @Override
  public AndroidInjector<Service> serviceInjector()
  {
    return serviceInjector;
  }

  @Override
  public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector()
  {
    return broadcastReceiverInjector;
  }

  @Override
  public AndroidInjector<ContentProvider> contentProviderInjector()
  {
    return contentProviderInjector;
  }

  @Override
  public AndroidInjector<BaseObject> baseObjectInjector()
  {
    return baseObjectInjector;
  }

  // ======================================================================
  // Bridge Observables
  // ======================================================================

  private @Nullable ConnectivityManager.NetworkCallback mNetworkCallback;

  @Inject @ObserverQualifier(BridgeAction.connectivity) Observer connectivityStatusObserver; // Data class : NetworkStatus
  @Inject @ObserverQualifier(BridgeAction.wire) Observer wireStatusObserver; // Data class : Boolean
  @Inject @ObserverQualifier(BridgeAction.createActivityCount) Observer createActivityCountObserver; // Data class : Pair<Integer, Integer>
  @Inject @ObserverQualifier(BridgeAction.startActivityCount) Observer startActivityCountObserver; // Data class : Pair<Integer, Integer>
  @Inject @ObserverQualifier(BridgeAction.askInvokeUri) Observer askInvokeUriObserver; // Data class : Pair<String, String>

  /**
   * Performs one-time setup guarded by baseObjectInjector being null. The setup configures the
   * static helpers, builds and injects the component, attaches AppLikes, and registers the network
   * callback and headset receiver. Every call, first or not, then rechecks the network and runs
   * onInitialized synchronously.
   */
  @MainThread
  public void internalInitDagger(@NonNull Runnable onInitialized)
  {
    if (baseObjectInjector == null)
    {
      AppDatabase.setAppContext(this);
      ToastUtils.init(this);
      PlayerUtils.setComponent(this.getPackageName(), PlayerService.class.getName());

      ApplicationInjector appComponent = DaggerBandiApplicationComponent.builder()
          .setContextModule(new ContextModule(this, 581, "5.7.10", BandiIntro.class.getName()))
          .setBaseNetworkModule(new BaseNetworkModule(getNetworkFailInterceptor()))
          .build();
      // inject fills the observers and appLikes that the following lines use.
      appComponent.inject(this);

      // Publishes the counts accumulated before the observers existed, as a pair with equal old
      // and new values.
      createActivityCountObserver.onNext(Pair.create(createActivityCount, createActivityCount));
      startActivityCountObserver.onNext(Pair.create(startActivityCount, startActivityCount));

      BoardPageStream.of(appLikes).forEach(x -> x.attach(this));

      // Network 상태 콜백 등록
      ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
      // The callback watches networks with internet capability on Bluetooth, cellular, Wi-Fi or
      // VPN transports. Each availability or loss triggers a full recheck rather than using the
      // network passed in.
      NetworkRequest.Builder builder = new NetworkRequest.Builder();
      builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      builder.addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
      builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
      builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
      builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
      mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          super.onAvailable(network);
          checkNetworkStatus();
        }

        @Override
        public void onLost(Network network) {
          super.onLost(network);
          checkNetworkStatus();
        }
      };
      if (connectivityManager != null) {
        connectivityManager.registerNetworkCallback(builder.build(), mNetworkCallback);
      }

      // 이어폰 연결 상태 변경 Receiver 초기화
      if (wireReceiver == null)
      {
        wireReceiver = new BroadcastReceiver()
        {
          @Override
          public void onReceive(Context context, Intent intent)
          {
            checkWireStatus();
          }
        };

        registerReceiver(wireReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
      }

      // Establishes the initial wire state, which also sets lastWireStatus.
      checkWireStatus();
    }

    // This runs even when already initialised, so each caller sees a freshly emitted network
    // status before its callback runs.
    checkNetworkStatus();
    onInitialized.run();
  }

  @Override
  public void runAfterInitialize(@NonNull Runnable onInitialized)
  {
    // Posting to the main thread satisfies the @MainThread contract of internalInitDagger,
    // whatever thread calls this.
    TaskScheduler.postMain(() -> internalInitDagger(onInitialized));
  }

  @Override
  public void runIfInitialized(@NonNull Runnable onInitialized)
  {
    // Before initialisation, the runnable is dropped rather than queued.
    if (baseObjectInjector != null)
    {
      TaskScheduler.postMain(onInitialized);
    }
  }

  /**
   * Sends the icon URL and HTML to askInvokeUriObserver. It must be called only after
   * initialisation, because the observer field is null until injection.
   */
  public void setPushDialogData(@NonNull String iconUrl, @NonNull String htmlSource)
  {
    askInvokeUriObserver.onNext(Pair.create(iconUrl, htmlSource));
  }
}

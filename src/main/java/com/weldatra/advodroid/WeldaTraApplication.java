package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.newrelic.agent.android.NewRelic;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.amplitude.AmplitudeIntegration;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.network.ConnectivityChangeBroadcastReceiver;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ProfileDataCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.deeplinking.InstallReferredDeeplink;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.dinjection.SCComponentsMap;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.upgrade.UpgradeHandler;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.debug.CrashLogWriterHandler;
import com.weldatra.advodroid.util.debug.FileLogTree;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.preferences.EncryptPreference;
import com.weldatra.dh.android.googleplay.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * The instance is set in the constructor, so getInstance works before onCreate. The graph and the
 * injected fields, however, are null until initDependencies runs.
 */
public class WeldaTraApplication extends MultiDexApplication implements LifecycleObserver {
  public static WeldaTraApplication instance;
  public ServiceInfo serviceInfo;
  public SCGraph graph;
  public static String mUniqueId;
  @Inject
  public CompositeDisposable globalCompositeDisposable;
  public SecretKeySpec secretKey;
  public RefWatcher refWatcher;
  public boolean isDeviceAuthActive;

  public boolean isAppInForeground;
  public boolean skipKeyguardLogin;
  public static ProgramDataHelper programDataHelper;
  @Inject
  public CacheManager mCachemanager;

  @Inject
  public ApplicationDataBase mAppDb;

  @Inject
  public ProfileDataCacheManager profileDataCacheManager;

  public WeldaTraApplication() {
    instance = this;
  }

  /**
   * The cast only works because this class is the manifest's application. Any other application
   * class throws ClassCastException here.
   */
  public static WeldaTraApplication from(Context context) {
    return (WeldaTraApplication) context.getApplicationContext();
  }

  /**
   * isLeakCanaryEnabled returns false, so refWatcher is never assigned and this always returns
   * null.
   */
  public static RefWatcher getRefWatcher(Context context) {
    WeldaTraApplication application = (WeldaTraApplication) context.getApplicationContext();
    return application.refWatcher;
  }

  public static WeldaTraApplication getInstance() {
    return instance;
  }

  public void setSecretKey(SecretKeySpec secretKey) {
    this.secretKey = secretKey;
  }

  public final void createNotificationChannel() {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.app_name);
      // Notifications must be posted with this same id. Recreating an existing channel id does not
      // change its importance.
      String id = "1982";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel = new NotificationChannel(id, name, importance);
      // Register the channel with the system; you can't change the importance
      // or other notification behaviors after this
      NotificationManager notificationManager = getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(channel);
    }
  }

  public SecretKeySpec getSecretKey() {
    return secretKey;
  }

  /**
   * This returns null while onCreate has not yet reached initDependencies.
   */
  public static SCGraph getSharedGraph() {
    return getInstance().getGraph();
  }

  public static boolean isLeakCanaryEnabled() {
    return false;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // LeakCanary initialization
    initLeakCanary();

    //Crashlytics
    Fabric.with(this, new Crashlytics());

    //Enable vector drawables from resources
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    //Install the secure security provider
    installSecurityProvider();

    //User agent to be used with HTTP on ExoPlayer
    Util.getUserAgent(this, "ExoPlayer");

    ApiServiceUtil.loadApiPrefixes(this);
    FileUtil.init();

    // This runs before the graph exists, so it fills the static id and the key without any
    // injected field.
    initUniqueId();

    // ### Dependency Framework init
    initDependencies();

    // Upgrade handlers
    UpgradeHandler.upgrade(this);

    // ### End Dependency Framework init

    // Using RxJava to make the initialization asynchronous
    Completable.fromAction(() -> {
      // This runs on an io thread. initInstallTracking reads mCachemanager, which was filled by
      // initDependencies above.
      initSegmentAnalytics();
      initInstallTracking();
    })
      .subscribeOn(Schedulers.io())
      .subscribe();

    // Perform App Housekeeping
    performHouseKeeping();

    initLifecycleObservers();

    initNewRelic();

    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    createNotificationChannel();


    com.weldatra.advodroid.util.Util.init();

    // When the preference is set, this replaces whatever default uncaught-exception handler was
    // installed before it.
    initLogging();
  }

  @Override
  public void onTerminate() {
    // Android calls onTerminate only in emulated processes, so on devices this flush does not run.
    Analytics.with(this).flush();
    super.onTerminate();
  }

  public final void initSegmentAnalytics() {
    Analytics.Builder builder = new Analytics.Builder(this, getString(R.string.segment_io_write_key));
    builder.trackApplicationLifecycleEvents();
    builder.use(AmplitudeIntegration.FACTORY);
    Analytics analytics = builder.build();
    Analytics.setSingletonInstance(analytics);
  }

  public void initUniqueId() {
    mUniqueId = AppStateManger.getUniqueId();
    SecretKeySpec key = EncryptPreference.getEncryptionKey();
    setSecretKey(key);
  }

  public final void initLeakCanary() {
    // LeakCanary's analyzer runs in its own process that also creates this application. Returning
    // here skips installing a watcher in that process.
    if (LeakCanary.isInAnalyzerProcess((Context) this)) {
      return;
    }
    // The RefWatcher is only installed when LeakCanary is enabled
    if (isLeakCanaryEnabled()) {
      refWatcher = LeakCanary.install(this);
    }
  }

  public final void initLifecycleObservers() {
    registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());
    // ProcessLifecycleOwner reports the whole app, not single activities. ON_PAUSE arrives with a
    // delay after the last activity pauses, so isAppInForeground lags briefly.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    registerConnectivityReceiver(this);
  }

  public final void initNewRelic() {
    NewRelic.withApplicationToken(
      getString(R.string.new_relic_key)
    ).withLoggingEnabled(false)
      .withLogLevel(Log.ERROR)
      .start(this);
  }

  public final void performHouseKeeping(){
    //Operations to perform on App startup
  }

  public void initServiceInfo() {
    serviceInfo = new ServiceInfo(this);
  }

  public final void initLogging() {
    if(StateManager.getBooleanPreference("log_recording_enabled")){
      Thread.setDefaultUncaughtExceptionHandler(new CrashLogWriterHandler());
      Timber.plant(new FileLogTree(CacheUtil.getCacheDirectory(this)));
    }

  }

  public ProgramDataHelper getProgramDataHelper() {
    // This is created lazily. endSession resets it to null, so the next call builds a fresh
    // helper.
    if (programDataHelper == null) {
      programDataHelper = new ProgramDataHelper(this, ProcessLifecycleOwner.get());
    }
    return programDataHelper;
  }

  // All Lifecycle Listeners
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onActivityDestroyed() {
    skipKeyguardLogin = false;
    globalCompositeDisposable.dispose();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onActivityPaused() {
    isAppInForeground = false;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onActivityResumed() {
    isAppInForeground = true;

    // skipKeyguardLogin is one-shot: the first resume that would show the guard or the reminder
    // consumes it. isDeviceAuthActive is set only for the full guard, never for the reminder.
    if (DeviceSessionGuardManager.shouldShowSessionGuard()) {
      if (StateManager.isSessionGuardEnabled(this)) {
        if (!skipKeyguardLogin) {
          isDeviceAuthActive = true;
          startActivity(DeviceSessionGuardActivity.createIntent(this, false));
        } else {
          skipKeyguardLogin = false;
        }
      } else if (StateManager.isSessionGuardRemindEnabled(this)) {
        if (!skipKeyguardLogin) {
          startActivity(DeviceSessionGuardActivity.createIntent(this, true));
        } else {
          skipKeyguardLogin = false;
        }
      }
    }

    // Membership is refreshed on every resume, whether or not the guard is shown.
    getProgramDataHelper().refreshProgramMembership();
  }

  /**
   * Initializes track of install/update
   * 1. Are we upgrading our app? - from an older versionCode compared to the sharedPreference saved in this app on prior launch
   * 2. Are we installing the app for the first time? - true if this app has never been installed on persisted storage
   */
  public final void initInstallTracking() {
    // Record analytics event to track first installation of the app
    if (AppStateManger.isFirstLaunch()) {
      // This runs on the io thread from onCreate.
      BehaviorAnalytics.getInstance().getAnalytics().track("ADV:Install:InitialOpen");

      AppStateManger.setFirstLaunch(false);
      // The same constant is stored here, stored at 619 and compared at 616, so all three must
      // change together. Storing it on first launch keeps the update event from firing on the next
      // start.
      AppStateManger.setLastVersionCode(40100);

      new InstallReferredDeeplink(this, mCachemanager).connectReferrerClient();
    } else if ((40100 > AppStateManger.getLastVersionCode())) {
      BehaviorAnalytics.getInstance().getAnalytics().track("ADV:Update:InitialOpen");

      AppStateManger.setLastVersionCode(40100);
    }
  }

  /**
   * This method is responsible to install secure security provider which help to connect with server
   */

  public final void installSecurityProvider() {
    try {
      // The install finishes asynchronously. The catch below only covers exceptions thrown while
      // starting it; failures are reported to onProviderInstallFailed.
      ProviderInstaller.installIfNeededAsync(getApplicationContext(), new ProviderInstaller.ProviderInstallListener() {
        @Override
        public void onProviderInstalled() {
          Timber.d("New security provider installed.");
        }

        @Override
        public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
          Timber.e("New security provider install failed.");
          // Notify user that an error was encountered and the app might have limited functionality
          GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
          if (googleApiAvailability.isUserResolvableError(errorCode)) {
            GoogleApiAvailability.getInstance().showErrorNotification(getApplicationContext(), errorCode);
          }
        }
      });
    } catch (Exception e) {
      Timber.e("Exception when trying to install a new security provider.\n" + e);
    }
  }

  public final void registerConnectivityReceiver(Context context) {
    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    // Only senders holding "permission.ALLOW_BROADCAST" can deliver to this receiver.
    context.registerReceiver(new ConnectivityChangeBroadcastReceiver(context),filter,"permission.ALLOW_BROADCAST", null);
  }

  /**
   * Clears the App Database.
   */
  public void clearAppDatabase() {
    mAppDb.clearAllData();
  }

  /**
   * Getter for the global graph object for this application.
   * @return the graph for sharing dependencies within this application.
   */
  public SCGraph getGraph() {
    return this.graph;
  }

  public final void initDependencies() {
    // all future instances should use injections through .inject(*Type)
    initServiceInfo();

    graph = SCComponentsMap.Initializer.createGraph(this, serviceInfo);
    graph.injectWeldaTraApplication(this);

  }

  public void clearUserData(String loginProgramId) {
    mAppDb.deleteByProgram(loginProgramId);
  }

  /**
   * Ends the in-memory session after a silent logout: forgets the device-guard state, the program refresher and
   * the cached user bundle.
   */
  public void endSession() {
    // This resets only in-memory state. The graph, the database and its rows are kept.
    isDeviceAuthActive = false;
    skipKeyguardLogin = false;
    programDataHelper = null;
    if (mCachemanager != null) {
      mCachemanager.clearUserData();
    }
  }
}

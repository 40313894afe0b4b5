/*
 * Sets up app-wide services once per process. onCreate gives every activity the shared lock
 * manager and starts crash reporting, analytics, push messaging and both ad SDKs. It then connects
 * Play billing, registers this application's purchase handler and creates the default notification
 * channel. Billing setup runs only while the manager is not yet initialized: it either hands a
 * result straight to a BillingSetupListener or binds the Play Store billing service, handing that
 * listener to the connection object instead. onConfigurationChanged posts the pinned notification
 * again while the user keeps it enabled.
 */
package com.test.secretdairy;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.test.secretdairy.Activity.BaseActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import purchases.PurchaseCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SubscriptionFeatures;
import com.android.billingclient.api.BillingServiceConnection;
import com.android.billingclient.api.BillingEventFactory;
import com.android.billingclient.api.BillingResponse;

import app.ads.ComponentHost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pinning.PinNotificationHelper;

import app.data.AppPreferences;

import listeners.BillingSetupListener;

import app.lock2.LockManager;

import crashlytics.CrashlyticsComponent;

import billing.BillingManager;

import diary.billing.PurchaseHandler;
import diary.billing.AdConsentCallback;
import diary.billing.ApplicationHolder;

import app.lock2.LockContext;

import notifications.NotificationHelper;

import com.android.billingclient.api.BillingClientImpl;

import billing.PurchaseListener;

public class MyApplication extends Application implements androidx.work.Configuration.Provider {
    /**
     * Assigned at the start of onCreate, so it is null only before the application has been
     * created.
     */
    public static MyApplication instance;

    /**
     * WorkManager (reminders, the daily notification) initialises itself on first use from this
     * configuration; the app has no startup provider to initialise it.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }
    public static int launchCount = 1;


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        List entries = AppPreferences.entries;
        // The preference defaults to false, so the pinned notification is posted again on a
        // configuration change only when the key exists and is set.
        if (MyApplication.this.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).getBoolean("key_pin_notification", false)) {
            PinNotificationHelper.showPinnedNotification(MyApplication.this);
        }
        int currentNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MyApplication.instance = this;
        // Share the app-wide lock manager with every activity
        LockManager lockManager = LockContext.getInstance().getLockManager(this);
        // Application.onCreate runs before any activity is created, so activities see this static
        // listener from their first start.
        BaseActivity.appStateListener = lockManager;
        ComponentHost.init(this);
        // ComponentHost.init must run first, because the Crashlytics component is looked up in its
        // registry; if it is absent, startup stops with an exception.
        CrashlyticsComponent crashlyticsComponent = (CrashlyticsComponent) ComponentHost.getRegistry().get(CrashlyticsComponent.class);
        if (crashlyticsComponent == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlyticsComponent.init();
        FirebaseAnalytics.getInstance(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal_app_id));
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, new AdConsentCallback());
        BillingManager billingManager = BillingManager.instance;
        // Two subscription plans and one lifetime unlock; these lists are stored on the billing
        // manager only on its first initialization.
        List<String> subscriptionIds = Arrays.asList(new String[]{"diary.journal.mydiary.monthly", "diary.journal.mydiary.yearly"});
        List<String> inAppIds = Arrays.asList(new String[]{"diary.journal.mydiary.unlock.lifetime"});
        PurchaseCallback purchaseCallback = new PurchaseCallback();

        // The labeled block lets a successful service bind leave early, which skips the immediate
        // onBillingSetupFinished call at the end of the block.
        billingSetup:
        {
            // Once the manager is initialized, the whole setup is skipped and the product lists
            // stay as first set.
            if (!billingManager.initialized) {
                billingManager.subscriptionIds = subscriptionIds;
                billingManager.inAppIds = inAppIds;
                Context applicationContext = getApplicationContext();
                PurchaseListener purchaseListener = billingManager.purchaseListener;
                SubscriptionFeatures subscriptionFeatures = new SubscriptionFeatures(false);
                // Each check throws before a client exists, so a failure leaves billingClient and
                // the cache unchanged.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (purchaseListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                if (!subscriptionFeatures.oneTimeProductsSupported) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                billingManager.billingClient = new BillingClientImpl(subscriptionFeatures, applicationContext, purchaseListener);
                // Each new client starts with an empty details cache.
                billingManager.skuDetailsCache = new HashMap<>();
                BillingClientImpl billingClient = billingManager.billingClient;
                BillingSetupListener setupListener = new BillingSetupListener(billingManager, subscriptionIds, this, inAppIds, purchaseCallback, 9);
                BillingResult setupResult;
                // An already-ready client is not rebound; ALREADY_CONNECTED is passed to the
                // listener right away.
                if (billingClient.isReady()) {
                    zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingClient.logEvent(BillingEventFactory.createEvent(6));
                    setupResult = BillingResponse.ALREADY_CONNECTED;
                } else {
                    // The log messages mark state 1 as connecting and 3 as closed; any other state
                    // starts a new connection.
                    int clientState = billingClient.clientState;
                    int errorCode = 1;
                    zzga errorEvent;
                    if (clientState == 1) {
                        zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                        setupResult = BillingResponse.CONNECTION_IN_PROGRESS;
                        errorEvent = BillingEventFactory.createError(37, 6, setupResult);
                    } else if (billingClient.clientState != 3) {
                        // The state is set to connecting before binding, so a second setup call
                        // during the bind takes the in-progress branch.
                        billingClient.clientState = 1;
                        zzb.zzj("BillingClient", "Starting in-app billing setup.");
                        billingClient.serviceConnection = new BillingServiceConnection(billingClient, setupListener);
                        // Bind to the Play Store billing service
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first service that resolves for the Play Store billing action
                        // is used.
                        List<ResolveInfo> services = billingClient.applicationContext.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = serviceInfo.name;
                                // A match from any package other than the Play Store, or one
                                // without a class name, is rejected with code 40.
                                if ("com.android.vending".equals(packageName) && serviceName != null) {
                                    ComponentName componentName = new ComponentName(packageName, serviceName);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(componentName);
                                    bindIntent.putExtra("playBillingLibraryVersion", billingClient.version);
                                    // Flag 1 is BIND_AUTO_CREATE. When the bind succeeds, control
                                    // leaves the block, and the listener is reached only through
                                    // the service connection.
                                    if (billingClient.applicationContext.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                        zzb.zzj("BillingClient", "Service was bonded successfully.");
                                        break billingSetup;
                                    }
                                    // A refused bind sets code 39. If no service resolves at all,
                                    // the code is 41. If a match has no service info, errorCode
                                    // keeps its starting value of 1.
                                    zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                    errorCode = 39;
                                } else {
                                    zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                    errorCode = 40;
                                }
                            }
                        } else {
                            errorCode = 41;
                        }
                        // Every failed bind resets the state to 0, so a later setup attempt can
                        // try again instead of seeing "connecting".
                        billingClient.clientState = 0;
                        zzb.zzj("BillingClient", "Billing service unavailable on device.");
                        setupResult = BillingResponse.SERVICE_UNAVAILABLE;
                        errorEvent = BillingEventFactory.createError(errorCode, 6, setupResult);
                    } else {
                        zzb.zzk("BillingClient",
                                "Client was already closed and can't be reused. Please create another instance.");
                        setupResult = BillingResponse.CLIENT_CLOSED;
                        errorEvent = BillingEventFactory.createError(38, 6, setupResult);
                    }
                    // Only the three failure branches reach this line; the ready branch logs its
                    // own event instead.
                    billingClient.logFailure(errorEvent);
                }
                // This is reached on every path except a successful bind, so the listener always
                // hears about an immediate outcome.
                setupListener.onBillingSetupFinished(setupResult);
            }
        }

        // The key is the simple class name, so a repeated registration under the same name
        // replaces the earlier handler in the map.
        String currentClassName = getClass().getSimpleName();
        PurchaseHandler purchaseHandler = new PurchaseHandler(this);
        billingManager.handlers.put(currentClassName, purchaseHandler);
        billingManager.addCallback(new ApplicationHolder(this));

        // Notification channels exist only from Android 8.0 (API 26). On older versions no channel
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationHelper.createDefaultChannel();
            NotificationHelper.setChannelDescription(notificationChannel);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

}

/*
 * Runs app-wide setup on creation: logging, Firebase, shared preferences, a billing connection and
 * an in-app review request, then the integer under preference key 17 is incremented. The class
 * implements c_2 and passes itself to the b_2 constructor. Its l override forwards purchase
 * updates to purchasesListener and then runs them through acknowledgePurchases. getBillingClient
 * throws until onCreate has set the billing field. getConfig falls back to JSON stored in
 * preferences while no Config has been set through setConfig.
 */
package com.norvovel.palavrasecreta;

import app.firebase.BillingSetupListener;
import app.firebase.PrefsStore;
import app.ui.CrashlyticsTree;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.fragment.app.u0_2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import c9.f_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.norvovel.palavrasecreta.models.Config;

import java.util.ArrayList;
import timber.log.Timber;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import q2.c_2;
import q2.h_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;

import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.internal.ReviewRequest;
import com.google.android.play.core.review.internal.ReviewService;
import com.google.android.play.core.tasks.CompletableTask;
import com.google.android.play.core.tasks.TaskCompletionSource;

import w4.i_2;

public final class SecretWordApplication extends Application implements c_2 {
    public static final int DEFAULT_FLAGS;
    /**
     * A one-element list built in the constructor; Kotlin's listOf returns a read-only list.
     */
    public final List<String> productIds;
    /**
     * Null until setConfig is called; getConfig reads preferences while it is null.
     */
    private Config config;
    public l_2 reviewManager;
    /**
     * Assigned in both review branches of onCreate, so it is non-null afterwards even when it
     * already holds a ReviewException.
     */
    public CompletableTask reviewInfoTask;
    /**
     * When null, l only acknowledges and logs the purchases.
     */
    public c_2 purchasesListener;
    /**
     * Assigned once in onCreate; read it through getBillingClient, which throws while it is null.
     */
    public a_2 billingClient;
    public List<SkuDetails> skuDetails;

    public SecretWordApplication() {
        this.productIds = CollectionsKt.listOf("palavra_secreta_unlocker");
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Walks the purchases in order and submits each one whose purchaseState is not 4 and that is
     * not yet acknowledged. A missing purchaseState counts as 1, so that purchase is processed. A
     * missing acknowledged flag counts as true, so that purchase is skipped.
     */
    public final void acknowledgePurchases(ArrayList<Purchase> purchases) {
        Timber.d("acknowledgeNonConsumablePurchasesAsync: ");

        boolean result;
        for (Purchase purchase : purchases) {
            result = purchase.c.optInt("purchaseState", 1) != 4;
            if (result) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // The token key is tried first, with purchaseToken as the fallback; a null
                    // token throws and ends the loop for every later purchase.
                    String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    } else {
                        f_2 paramsData = new f_2();
                        paramsData.r = token;

                        final u0_2 completer = new u0_2();

                        q2.b_2 result2;
                        // The checks run in order: a(), then an empty token, then the k flag. The
                        // first one that fails picks the result passed to u0_2.h, and nothing is
                        // submitted.
                        b_2 impl = (b_2) getBillingClient();
                        if (!impl.a()) {
                            result2 = h_2.j;
                        } else if (TextUtils.isEmpty(paramsData.r)) {
                            i_2.f("BillingClient", "Please provide a valid purchase token.");
                            result2 = h_2.g;
                        } else if (!impl.k) {
                            result2 = h_2.b;
                        } else {
                            // A non-null return from d means the request was scheduled, so the
                            // loop moves on without calling u0_2.h. The same completer goes to
                            // both the o_2 task and the m_2 callback.
                            if (impl.d(new o_2(impl, paramsData, completer), 30000L, new q2.m_2(0, completer), impl.c()) != null) {
                                continue;
                            }
                            // The acknowledge request could not be scheduled
                            if (!(impl.a == 0 || impl.a == 3)) {
                                result2 = h_2.h;
                            } else {
                                result2 = h_2.j;
                            }
                        }
                        u0_2.h(result2);
                    }
                }
            }
        }

    }

    /**
     * Returns the field when it is set. Otherwise it parses the ApplicationConfig string from
     * preferences with a Gson built from PrefsStore.gsonBuilder. The parsed object is not assigned
     * to the field, so each call parses again while the field is null. With nothing stored, json
     * is null, Gson returns null and so does this method.
     */
    public final Config getConfig() {
        Config config = this.config;
        if (config == null) {
            String json = PrefsStore.Prefs.getPreferences().getString("ApplicationConfig", null);
            Object value = PrefsStore.gsonBuilder.create().fromJson(json, Config.class);
            // Primitive classes are mapped to their wrapper types before casting
            Class wrapper = Config.class;
            // Config.class matches none of these primitive types, so wrapper stays Config.class
            // and the cast only checks the parsed object's type.
            if (wrapper == Integer.TYPE) {
                wrapper = Integer.class;
            } else if (wrapper == Float.TYPE) {
                wrapper = Float.class;
            } else if (wrapper == Byte.TYPE) {
                wrapper = Byte.class;
            } else if (wrapper == Double.TYPE) {
                wrapper = Double.class;
            } else if (wrapper == Long.TYPE) {
                wrapper = Long.class;
            } else if (wrapper == Character.TYPE) {
                wrapper = Character.class;
            } else if (wrapper == Boolean.TYPE) {
                wrapper = Boolean.class;
            } else if (wrapper == Short.TYPE) {
                wrapper = Short.class;
            } else if (wrapper == Void.TYPE) {
                wrapper = Void.class;
            }

            config = (Config) wrapper.cast(value);
        }

        return config;
    }

    /**
     * Changes only the in-memory value; nothing is written to preferences.
     */
    public final void setConfig(Config config) {
        this.config = config;
    }

    /**
     * purchasesListener sees the update first, then a non-empty list is acknowledged, then the
     * result's a field is logged. A null or empty list is only forwarded and logged. A throw from
     * acknowledgePurchases skips the log.
     */
    @Override
    public final void l(q2.b_2 billingResult, ArrayList purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (this.purchasesListener != null) {
            this.purchasesListener.l(billingResult, purchases);
        }

        if (purchases != null && !purchases.isEmpty()) {
            this.acknowledgePurchases(purchases);
        }

        Timber.Forest logger = Timber.Forest;
        StringBuilder sb = new StringBuilder();
        sb.append("onPurchasesUpdated: ");
        sb.append(billingResult.a);
        logger.d(sb.toString());
    }

    @Override
    public final void onCreate() {
        // Order matters: the Timber trees are planted before any logging below, and FirebaseApp is
        // initialized before Analytics logs app_open.
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        Timber.plant(new CrashlyticsTree());
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance().logEvent("app_open");
        SharedPreferences preferences = this.getSharedPreferences("PrefName", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "application.getSharedPre…ODE_PRIVATE\n            )");
        PrefsStore.preferences = preferences;
        this.billingClient = new b_2(true, this, this);

        b_2 impl = (b_2) getBillingClient();
        BillingSetupListener setupListener = new BillingSetupListener(this);
        // After a successful bindService, break connect skips setupListener.a, so it is called
        // here only on the early-exit and failure paths. On success, impl.g, which wraps
        // setupListener, is the connection given to bindService.
        connect:
        {
            q2.b_2 setupResult;
            if (impl.a()) {
                i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = h_2.i;
            } else if (impl.a == 1) {
                i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = h_2.d;
            } else if (impl.a == 3) {
                i_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                setupResult = h_2.j;
            } else {
                // Set to 1 before binding and reset to 0 on failure, so a second call during an
                // attempt takes the in-progress branch above.
                impl.a = 1;
                l_2 broadcastHolder = impl.d;
                k_2 broadcastManager = (k_2) broadcastHolder.t;
                Context broadcastContext = (Context) broadcastHolder.s;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The receiver is registered only once: broadcastManager.b is checked and then set
                // true.
                if (!broadcastManager.b) {
                    broadcastContext.registerReceiver((k_2) broadcastManager.c.t, filter);
                    broadcastManager.b = true;
                }
                i_2.e("BillingClient", "Starting in-app billing setup.");
                impl.g = new q2.g_2(impl, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is used. A null or empty list, or a null
                // serviceInfo, falls through to the unavailable path without logging either
                // message below.
                List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String message;
                        // Binding is tried only when that service belongs to com.android.vending
                        // and has a class name. impl.b goes along as the playBillingLibraryVersion
                        // extra.
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", impl.b);
                            if (impl.e.bindService(bindIntent, impl.g, 1)) {
                                i_2.e("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        i_2.f("BillingClient", message);
                    }
                }
                // Reached after any failed attempt, so the state leaves 1 and h_2.c is reported.
                impl.a = 0;
                i_2.e("BillingClient", "Billing service unavailable on device.");
                setupResult = h_2.c;
            }
            setupListener.a(setupResult);
        }

        Context applicationContext = getApplicationContext();
        Context appContext = applicationContext.getApplicationContext();
        // Uses the application context's own application context, falling back to the outer one if
        // that is null.
        Context context = appContext != null ? appContext : applicationContext;
        l_2 manager = new l_2(new ReviewService(context));
        reviewManager = manager;
        ReviewService reviewService = (ReviewService) manager.s;
        PlayCoreLogger reviewLogger = ReviewService.LOGGER;
        reviewLogger.info("requestInAppReview (%s)", reviewService.packageName);
        CompletableTask info;
        // With reviewService.connection null, the task is completed at once with a ReviewException
        // instead of staying pending.
        if (reviewService.connection == null) {
            reviewLogger.warn("Play Store app is either not installed or not the official version");
            ReviewException error = new ReviewException();
            info = new CompletableTask<>();
            synchronized (info.lock) {
                // A task may complete only once. The check and both writes share the lock on
                // info.lock, and info.listenerQueue.flush runs after the lock is released.
                if (info.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                info.complete = true;
                info.exception = error;
            }
            info.listenerQueue.flush(info);
        } else {
            TaskCompletionSource completionSource = new TaskCompletionSource();
            // The same completionSource is passed twice to ReviewRequest and once to queueRequest,
            // and its task becomes reviewInfoTask.
            reviewService.connection.queueRequest(new ReviewRequest(reviewService, completionSource, completionSource), completionSource);
            info = completionSource.task;
        }
        this.reviewInfoTask = info;

        // Increment the stored counter under preference key 17
        PrefsStore.Prefs.put(17, PrefsStore.Prefs.getInt(17, 0) + 1);
    }

    /**
     * The billing field is assigned in onCreate; before that, Intrinsics throws
     * UninitializedPropertyAccessException, so the following throw null never runs.
     */
    public final a_2 getBillingClient() {
        a_2 billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        return billingClient;
    }
}

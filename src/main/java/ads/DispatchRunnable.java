/*
 * Runs one of nine deferred jobs, picked by kind, on whatever thread executes the runnable, and
 * casts target to the type that job needs. Kind 0 tears down a banner ad's remote object. Kind 2
 * resolves a method by reflection and then releases waiters on its latch. Kind 5 fails a pending
 * show call on timeout. The default branch scans installed asset pack folders and reports them to
 * the pack service. Kinds 1, 3, 6 and 7 hand off to the target's own run or destroy, and kind 4
 * notifies a listener when one is set.
 */
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.AdTask;
import com.google.android.gms.ads.internal.AdWebView;
import com.google.android.gms.ads.internal.AdWorkItem;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.Base64XorDecoder;
import com.google.android.gms.ads.internal.DecodingException;
import com.google.android.gms.ads.internal.ErrorReporter;
import com.google.android.gms.ads.internal.HandlerTask;
import com.google.android.gms.ads.internal.InternalAdListener;
import com.google.android.gms.ads.internal.ListenerHolder;
import com.google.android.gms.ads.internal.LoaderConfig;
import com.google.android.gms.ads.internal.MethodLookup;
import com.google.android.gms.ads.internal.NotifiableAdListener;
import com.google.android.gms.ads.internal.PendingShowCall;
import com.google.android.gms.ads.internal.ShowCallException;
import com.google.android.gms.ads.internal.client.BannerAdManager;
import com.google.android.gms.ads.internal.client.RemoteBannerAd;
import com.google.android.gms.internal.ListenerBox;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.internal.AssetPackService;
import com.google.android.play.core.assetpacks.internal.AssetPackStorage;
import com.google.android.play.core.assetpacks.internal.IgnoringTaskListener;
import com.google.android.play.core.assetpacks.internal.InstalledPackScan;
import com.google.android.play.core.tasks.CompletableTask;
import com.google.android.play.core.tasks.FailureListenerEntry;
import com.google.android.play.core.tasks.SuccessListenerEntry;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 7 have their own cases, and every other value,
     * negative ones included, takes the asset pack scan.
     */
    public final int kind;
    /**
     * The object the branch works on. It is cast on each run, so its runtime type must match the
     * kind or a ClassCastException follows.
     */
    public final Object target;


    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                BaseAdView adView = (BaseAdView) this.target;
                try {
                    BannerAdManager manager = adView.adManager;
                    // getClass() throws NullPointerException when adView has no manager, and that
                    // exception escapes, since only IllegalStateException is handled here.
                    manager.getClass();
                    try {
                        // keeps the checked RemoteException catch valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // A banner that never got a remote ad has nothing to destroy, so a null
                        // remoteAd is skipped.
                        RemoteBannerAd remote = manager.remoteAd;
                        if (remote != null) {
                            remote.destroy();
                        }
                    } catch (RemoteException e) {
                        // Remote failures are logged and dropped, so teardown continues without
                        // the remote destroy.
                        AdsLog.error("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException during teardown is reported through ErrorReporter
                    // rather than propagated to the caller.
                    ErrorReporter.forContext(adView.getContext()).report("BaseAdView.destroy", e);
                }
            }
            case 1 -> ((HandlerTask) this.target).run();
            case 2 -> {
                MethodLookup lookup = (MethodLookup) this.target;
                try {
                    LoaderConfig config = lookup.config;
                    ClassLoader classLoader = config.classLoader;
                    byte[] key = config.key;
                    String className = lookup.encodedClassName;
                    // getClass() here only forces a NullPointerException when owner is null. The
                    // catch below absorbs it and leaves method unset.
                    config.owner.getClass();
                    // The class name is stored encoded. It is decoded with the config key and the
                    // resulting bytes are read as UTF-8.
                    byte[] decodedClassName = Base64XorDecoder.decode(className, key);
                    Class loadedClass = classLoader.loadClass(new String(decodedClassName, "UTF-8"));
                    // A missing class raises ClassNotFoundException, which the catch absorbs. The
                    // method name is then decoded the same way, with the same config.
                    if (loadedClass != null) {
                        LoaderConfig config2 = lookup.config;
                        byte[] key2 = config2.key;
                        String methodName = lookup.encodedMethodName;
                        config2.owner.getClass();
                        byte[] decodedMethodName = Base64XorDecoder.decode(methodName, key2);
                        // getMethod finds only public methods, inherited ones included, whose name
                        // and parameterTypes match exactly. A mismatch raises
                        // NoSuchMethodException.
                        lookup.method = loadedClass.getMethod(new String(decodedMethodName, "UTF-8"), lookup.parameterTypes);
                    }
                } catch (DecodingException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    // lookup failed; the method stays unset
                } finally {
                    // Counting down in finally releases anyone waiting on done whether the lookup
                    // succeeds or fails. Without it, a failed lookup would leave those waiters
                    // blocked.
                    lookup.done.countDown();
                }
            }
            case 3 -> ((AdTask) this.target).run();
            case 4 -> {
                // A holder with no listener notifies nothing. A non-null listener must also be a
                // NotifiableAdListener, or the cast fails.
                InternalAdListener listener = ((ListenerHolder) this.target).listener;
                if (listener != null) {
                    ((NotifiableAdListener) listener).onEvent();
                }
            }
            case 5 -> {
                PendingShowCall pending = (PendingShowCall) this.target;
                // Holding the lock on pending makes the failure and the failed flag change together
                // for other code that locks the same object.
                synchronized (pending) {
                    AdsLog.debug("Timeout waiting for show call succeed to be called.");
                    pending.fail(new ShowCallException("Timeout for show call succeed."));
                    pending.failed = true;
                }
            }
            case 6 -> ((AdWebView) this.target).destroy();
            case 7 -> ((AdWorkItem) this.target).run();
            default -> {
                // Each installed pack folder that has an assets subfolder gets a location, and
                // then the contents of those packs are reported to the service.
                InstalledPackScan packScan = (InstalledPackScan) this.target;
                AssetPackService service = (AssetPackService) packScan.service.get();
                AssetPackStorage storage = packScan.storage;
                HashMap<String, Object> packContents = new HashMap<>();
                HashMap<String, AssetPackLocation> packLocations = new HashMap<>();
                // An IOException from any folder, for example from getCanonicalPath, ends the
                // whole loop. Packs already added to packLocations are still reported below.
                try {
                    for (File file : (ArrayList<File>) storage.installedPackDirs()) {
                        String packPath = storage.packPath(file.getName());
                        AssetPackLocation location = null;

                        // A pack with no path, or one whose assets folder is missing, gets no
                        // location and is left out of the report entirely.
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");

                            if (assetsDir.isDirectory()) {
                                // The canonical path resolves symbolic links and relative parts of
                                // the assets folder path.
                                location = new AssetPackLocation(packPath, 0, assetsDir.getCanonicalPath());
                            } else {
                                AssetPackStorage.LOGGER.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }

                        if (location != null) {
                            packLocations.put(file.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    AssetPackStorage.LOGGER.warn("Could not process directory while scanning installed packs: %s", e);
                }

                // packContents is keyed by the same names as packLocations, so only packs with an
                // assets folder appear in it.
                for (String packName : packLocations.keySet()) {
                    packContents.put(packName, storage.packContents(packName));
                }

                // Only pack contents are reported. The locations built above serve just to decide
                // which packs to include.
                CompletableTask task = service.reportInstalledPacks(packContents);
                Executor successExecutor = (Executor) packScan.executor.get();
                ListenerBox callback = new ListenerBox(17, packScan.storage);
                // Two listeners are registered, the ListenerBox callback and
                // IgnoringTaskListener.INSTANCE. Each runs on an executor fetched separately, and
                // runListenersIfComplete() is called after each registration.
                task.listenerQueue.add(new SuccessListenerEntry(successExecutor, callback));
                task.runListenersIfComplete();
                Executor failureExecutor = (Executor) packScan.executor.get();
                task.listenerQueue.add(new FailureListenerEntry(failureExecutor, IgnoringTaskListener.INSTANCE));
                task.runListenersIfComplete();
            }
        }
    }
}

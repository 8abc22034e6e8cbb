package ads;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.BaseAdView;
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
import java.util.Set;
import java.util.concurrent.Executor;

import q4.az0;
import q4.e90;
import q4.eb_2;
import q4.h70;
import q4.h80;
import q4.i80;
import q4.kb;
import q4.m20;
import q4.m80;
import q4.mb0;
import q4.pc;
import q4.rl0;
import q4.ta_2;
import q4.ua_2;
import q4.up0;

/**
 * Runs one action chosen by kind against target. Target must have the type that the chosen branch
 * casts it to, or a ClassCastException is thrown. Any kind outside 0 to 7 runs the default branch.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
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
                    // Dereferences manager so that a null manager throws NullPointerException
                    // here, before the remote call is reached.
                    manager.getClass();
                    try {
                        // keeps the checked RemoteException catch valid
                        if (false) {
                            throw (RemoteException) null;
                        }
                        RemoteBannerAd remote = manager.remoteAd;
                        // With no remote object, nothing is called and no error is logged.
                        if (remote != null) {
                            remote.destroy();
                        }
                    } catch (RemoteException e) {
                        h70.i("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException during teardown is reported through m20 rather than
                    // propagated to the caller.
                    m20.a(adView.getContext()).b("BaseAdView.destroy", e);
                }
            }
            case 1 -> {
                kb task = (kb) this.target;
                Handler handler = kb.D;
                task.d();
            }
            case 2 -> {
                pc loader = (pc) this.target;
                try {
                    eb_2 config = loader.a;
                    ClassLoader classLoader = config.c;
                    byte[] key = config.e;
                    String className = loader.b;
                    config.d.getClass();
                    // The class name and the method name are both stored encoded. Each is decoded
                    // with the key from the config before lookup.
                    byte[] decodedClassName = ua_2.b(className, key);
                    Class loadedClass = classLoader.loadClass(new String(decodedClassName, "UTF-8"));
                    if (loadedClass != null) {
                        eb_2 config2 = loader.a;
                        byte[] key2 = config2.e;
                        String methodName = loader.c;
                        config2.d.getClass();
                        byte[] decodedMethodName = ua_2.b(methodName, key2);
                        loader.d = loadedClass.getMethod(new String(decodedMethodName, "UTF-8"), loader.e);
                    }
                } catch (ta_2 | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                    // lookup failed; the method stays unset
                } finally {
                    // Counting down in finally releases anyone waiting on f whether the lookup
                    // succeeds or fails. Without it, a failed lookup would leave those waiters
                    // blocked.
                    loader.f.countDown();
                }
            }
            case 3 -> ((i80) this.target).w();
            case 4 -> {
                h80 listener = ((e90) this.target).x;
                if (listener != null) {
                    ((m80) listener).e();
                }
            }
            case 5 -> {
                rl0 pending = (rl0) this.target;
                // Holding the lock on pending makes the failure and the u flag change together for
                // other code that locks the same object.
                synchronized (pending) {
                    h70.d("Timeout waiting for show call succeed to be called.");
                    pending.E(new up0("Timeout for show call succeed."));
                    pending.u = true;
                }
            }
            case 6 -> ((mb0) this.target).destroy();
            case 7 -> ((az0) this.target).a();
            default -> {
                InstalledPackScan packScan = (InstalledPackScan) this.target;
                AssetPackService service = (AssetPackService) packScan.service.get();
                AssetPackStorage storage = packScan.storage;
                storage.getClass();
                HashMap packContents = new HashMap();
                HashMap packLocations = new HashMap();
                try {
                    Object packDirs = storage.installedPackDirs();

                    // A pack is left out of packLocations when it has no resolvable path or no
                    // assets directory under that path.
                    for (File file : (ArrayList<File>) packDirs) {
                        String packPath = storage.packPath(file.getName());
                        AssetPackLocation location = null;

                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");

                            if (assetsDir.isDirectory()) {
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
                    // An IOException ends the scan early. Packs located before it are still
                    // reported below.
                    AssetPackStorage.LOGGER.warn("Could not process directory while scanning installed packs: %s", e);
                }

                // Contents are gathered only for packs whose assets directory was found.
                for (String packName : (Set<String>) packLocations.keySet()) {
                    packContents.put(packName, storage.packContents(packName));
                }

                CompletableTask task = service.reportInstalledPacks(packContents);
                Executor executor = (Executor) packScan.executor.get();
                AssetPackStorage storage2 = packScan.storage;
                ListenerBox callback = new ListenerBox(17, storage2);
                // Two listeners are registered, the ListenerBox callback and
                // IgnoringTaskListener.INSTANCE. Each runs on an executor fetched separately, and
                // runListenersIfComplete() is called after each registration.
                task.listenerQueue.add(new SuccessListenerEntry(executor, callback));
                task.runListenersIfComplete();
                Executor executor2 = (Executor) packScan.executor.get();
                IgnoringTaskListener listener = IgnoringTaskListener.INSTANCE;
                task.listenerQueue.add(new FailureListenerEntry(executor2, listener));
                task.runListenersIfComplete();
            }
        }
    }
}

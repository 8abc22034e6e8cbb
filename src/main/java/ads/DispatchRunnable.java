package ads;

import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.BannerAdManager;
import com.google.android.gms.ads.internal.client.RemoteBannerAd;
import com.google.android.gms.internal.ListenerBox;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import n6.a0_2;
import n6.g2_2;
import n6.m2_2;
import n6.x_2;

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
                g2_2 packUpdate = (g2_2) this.target;
                m2_2 service = (m2_2) packUpdate.b.zza_2();
                x_2 storage = packUpdate.a;
                storage.getClass();
                HashMap packContents = new HashMap();
                HashMap packLocations = new HashMap();
                try {
                    Object packDirs = storage.e();

                    // A pack is left out of packLocations when it has no resolvable path or no
                    // assets directory under that path.
                    for (File file : (ArrayList<File>) packDirs) {
                        String packPath = storage.m(file.getName());
                        a0_2 location = null;

                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");

                            if (assetsDir.isDirectory()) {
                                location = new a0_2(packPath, 0, assetsDir.getCanonicalPath());
                            } else {
                                x_2.c.f("Failed to find assets directory: %s", assetsDir);
                            }
                        }

                        if (location != null) {
                            packLocations.put(file.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    // An IOException ends the scan early. Packs located before it are still
                    // reported below.
                    x_2.c.f("Could not process directory while scanning installed packs: %s", e);
                }

                // Contents are gathered only for packs whose assets directory was found.
                for (String packName : (Set<String>) packLocations.keySet()) {
                    packContents.put(packName, storage.i(packName));
                }

                v6.m_2 task = service.Y(packContents);
                Executor executor = (Executor) packUpdate.d.zza_2();
                x_2 storage2 = packUpdate.a;
                ListenerBox callback = new ListenerBox(17, storage2);
                // Two listeners are registered, the ListenerBox callback and a5.x_2.u. Each runs on an
                // executor fetched separately, and c() is called after each registration.
                task.b.a(new v6.h_2(executor, callback));
                task.c();
                Executor executor2 = (Executor) packUpdate.d.zza_2();
                a5.x_2 listener = a5.x_2.u;
                task.b.a(new v6.g_2(executor2, listener));
                task.c();
            }
        }
    }
}

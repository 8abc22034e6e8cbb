/*
 * Holder whose five Object fields are used differently depending on which of its three
 * constructors built it. After the five-provider constructor, get pulls one value from each
 * javax.inject Provider and builds a new DefaultScheduler from them. After the AdCacheOwner
 * constructor, readBytes loads file2 into loggerProvider on first use and returns copies of it.
 * The custom-tabs constructor only stores the service, the callback and the component name.
 */
package app.storage;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.AdCacheOwner;
import com.google.android.gms.internal.ads.AdsByteString;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CacheProvider implements Factory {
    public final Object configProvider;
    public final Object dataProvider;
    public final Object executorProvider;
    // also holds the cached file contents for readBytes()
    public Object loggerProvider;
    public final Object storageProvider;

    public CacheProvider(Object executorProvider, Object configProvider, Object storageProvider, Object dataProvider, Object loggerProvider) {
        super();
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.dataProvider = dataProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // Every call fetches fresh values from each provider and builds a new DefaultScheduler.
        Executor executor = (Executor) ((Provider) this.executorProvider).get();
        // The field names do not match what they supply: configProvider gives the BackendRegistry,
        // storageProvider the WorkScheduler, dataProvider the EventStore and loggerProvider the
        // SynchronizationGuard, in the constructor's argument order.
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) this.configProvider).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Provider) this.storageProvider).get();
        EventStore store = (EventStore) ((Provider) this.dataProvider).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Provider) this.loggerProvider).get();
        return new DefaultScheduler(executor, backendRegistry, workScheduler, store, guard);
    }

    /** Reads the file once and caches it; returns a copy, or null if it could not be read. */
    public final byte[] readBytes() {
        byte[] data = (byte[]) this.loggerProvider;
        FileInputStream inputStream = null;
        // A null here means the file was either never read or the last read failed, so a failed
        // read is tried again on the next call.
        if (data == null) {
            // Requires the AdCacheOwner constructor, which stores file2 in this field.
            File file = (File) this.dataProvider;
            byte[] bytes;
            try {
                inputStream = new FileInputStream(file);
                bytes = AdsByteString.readFrom(inputStream).toByteArray();
            } catch (IOException e) {
                bytes = null;
            } finally {
                // This runs whether the read succeeded or threw.
                IOUtils.closeQuietly(inputStream);
            }
            this.loggerProvider = bytes;
        }
        byte[] cached = (byte[]) this.loggerProvider;
        if (cached == null) {
            return null;
        }
        // A fresh copy is returned each time, so callers cannot change the cached bytes.
        return Arrays.copyOf(cached, cached.length);
    }

    public CacheProvider(ICustomTabsService service, ICustomTabsCallback callback, ComponentName componentName) {
        super();
        // This instance is not set up for get, which casts every field to Provider.
        this.executorProvider = new Object();
        this.configProvider = service;
        this.storageProvider = callback;
        this.dataProvider = componentName;
        this.loggerProvider = null;
    }

    public CacheProvider(AdCacheOwner cacheOwner, File file1, File file2, File file3) {
        super();
        this.executorProvider = cacheOwner;
        this.configProvider = file1;
        this.storageProvider = file3;
        // loggerProvider is not assigned and so starts as null, which makes the first readBytes
        // call load file2; file2 goes into dataProvider and file3 into storageProvider.
        this.dataProvider = file2;
    }
}

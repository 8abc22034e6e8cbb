package app.storage;

import android.content.ComponentName;

import d3.u_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import q4.c52;
import q4.uc;

import y2.e_2;

/**
 * The three constructors fill the same fields with different kinds of objects. get() needs the
 * provider form, and readBytes() needs a File in dataProvider.
 */
public final class CacheProvider implements z2.b_2 {
    public final Object configProvider;
    public final Object dataProvider;
    public final Object executorProvider;
    // also holds the cached file contents for readBytes()
    public Object loggerProvider;
    public final Object storageProvider;

    public CacheProvider(Object obj0, Object obj1, Object obj2, Object obj3, Object obj4) {
        super();
        this.executorProvider = obj0;
        this.configProvider = obj1;
        this.storageProvider = obj2;
        this.dataProvider = obj3;
        this.loggerProvider = obj4;
    }

    @Override
    public final Object get() {
        // Every call fetches fresh values from each provider and builds a new c3.c_2.
        Executor executor = (Executor) ((ka.a_2) this.executorProvider).get();
        e_2 configuration = (e_2) ((ka.a_2) this.configProvider).get();
        u_2 clock = (u_2) ((ka.a_2) this.storageProvider).get();
        e3.d_2 store = (e3.d_2) ((ka.a_2) this.dataProvider).get();
        f3.b_2 uploader = (f3.b_2) ((ka.a_2) this.loggerProvider).get();
        return new c3.c_2(executor, configuration, clock, store, uploader);
    }

    /** Reads the file once and caches it; returns a copy, or null if it could not be read. */
    public final byte[] readBytes() {
        byte[] data = (byte[]) this.loggerProvider;
        FileInputStream inputStream = null;
        if (data == null) {
            File file = (File) this.dataProvider;
            byte[] bytes;
            try {
                inputStream = new FileInputStream(file);
                bytes = c52.H(inputStream).f();
            } catch (IOException e) {
                // A failed read caches null, which leaves data null, so the next call reads the
                // file again.
                bytes = null;
            } finally {
                m4.e_2.a(inputStream);
            }
            this.loggerProvider = bytes;
        }
        byte[] cached = (byte[]) this.loggerProvider;
        if (cached == null) {
            return null;
        }
        // Returns a copy so that callers cannot alter the cached bytes.
        return Arrays.copyOf(cached, cached.length);
    }

    public CacheProvider(a.b_2 service, ServiceCallback callback, ComponentName componentName) {
        super();
        this.executorProvider = new Object();
        this.configProvider = service;
        this.storageProvider = callback;
        this.dataProvider = componentName;
        this.loggerProvider = null;
    }  // <init>

    /**
     * loggerProvider is left null, so the first readBytes() reads file2, which is stored in
     * dataProvider. file3 goes to storageProvider.
     */
    public CacheProvider(uc ucVar, File file1, File file2, File file3) {
        super();
        this.executorProvider = ucVar;
        this.configProvider = file1;
        this.storageProvider = file3;
        this.dataProvider = file2;
    }
}

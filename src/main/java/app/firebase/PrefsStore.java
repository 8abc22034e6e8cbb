package app.firebase;

import android.content.SharedPreferences;

import app.session.AppSession;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Static access to SharedPreferences. The preferences field must be set before any Prefs call, or
 * getPreferences throws.
 */
public final class PrefsStore {
    public static SharedPreferences preferences;
    public static final GsonBuilder gson;
    public static final AppSession session = new AppSession();

    static {
        GsonBuilder builder = new GsonBuilder();
        EnumTypeAdapterFactory factory = new EnumTypeAdapterFactory();
        // The factory is added to the builder before a() creates any instance from it.
        builder.registerTypeAdapterFactory(factory);
        gson = builder;
    }

    public static final class Prefs {
        /**
         * Reads the JSON list stored under str, typed as a List of cls. Any failure returns
         * an empty list instead of throwing.
         */
        public static <T> List<T> getList(Class<T> cls, String str) {
            String string = PrefsStore.Prefs.getPreferences().getString(str, null);
            try {
                Type type = TypeToken.getParameterized(List.class, cls).getType();
                Type canonicalize = type;
                type.hashCode();
                Gson gson = PrefsStore.gson.create();
                Object b = gson.fromJson(string, canonicalize);

                return (List) b;
            } catch (Exception e) {
                // Keep the unreadable value under key 9 and drop the saved games.
                PrefsStore.Prefs.put(9, string);
                PrefsStore.Prefs.getPreferences().edit().remove("SavedGames").apply();
                // The failure is logged through Timber and also sent to FirebaseAnalytics.
                Timber.e(e, "getList: %s", string);
                FirebaseAnalytics.getInstance().logEvent("getList: " + string);
                return CollectionsKt.emptyList();
            }
        }

        /**
         * Int keys are checked by d_2.i and mapped to preference names by f_2.c. i2 is returned
         * when the key is absent.
         */
        public static int getInt(int i, int i2) {
            androidx.activity.result.d_2.i(i, "key");
            return PrefsStore.Prefs.getPreferences().getInt(androidx.activity.f_2.c(i), i2);
        }

        public static float getFloat(int i, float f) {
            androidx.activity.result.d_2.i(i, "key");
            return PrefsStore.Prefs.getPreferences().getFloat(androidx.activity.f_2.c(i), f);
        }

        public static boolean getBoolean(int i, boolean z) {
            androidx.activity.result.d_2.i(i, "key");
            return PrefsStore.Prefs.getPreferences().getBoolean(androidx.activity.f_2.c(i), z);
        }

        /**
         * Types are tested in the order String, Boolean, Integer, Float, Long. A Double or Short
         * falls through and is stored as JSON text.
         */
        public static void put(int i, Object obj) {
            androidx.activity.result.d_2.i(i, "key");
            SharedPreferences.Editor editor;
            if (obj instanceof String) {
                editor = PrefsStore.Prefs.getPreferences().edit().putString(androidx.activity.f_2.c(i), (String) obj);
            } else if (obj instanceof Boolean) {
                editor = PrefsStore.Prefs.getPreferences().edit().putBoolean(androidx.activity.f_2.c(i), ((Boolean) obj).booleanValue());
            } else if (obj instanceof Integer) {
                editor = PrefsStore.Prefs.getPreferences().edit().putInt(androidx.activity.f_2.c(i), ((Number) obj).intValue());
            } else if (obj instanceof Float) {
                editor = PrefsStore.Prefs.getPreferences().edit().putFloat(androidx.activity.f_2.c(i), ((Number) obj).floatValue());
            } else if (obj instanceof Long) {
                editor = PrefsStore.Prefs.getPreferences().edit().putLong(androidx.activity.f_2.c(i), ((Number) obj).longValue());
            } else {
                // Any other value is stored as JSON.
                String c = androidx.activity.f_2.c(i);
                Gson gson = PrefsStore.gson.create();
                String string;
                // A null obj is written as serialized JSON text, and the key is not removed.
                if (obj == null) {
                    JsonNull jsonNull = JsonNull.INSTANCE;
                    StringWriter stringWriter = new StringWriter();
                    try {
                        gson.toJson(jsonNull, gson.newJsonWriter(stringWriter));
                        string = stringWriter.toString();
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                } else {
                    Class cls = obj.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // Serializing uses the runtime class, not the declared type.
                        gson.toJson(obj, cls, gson.newJsonWriter(stringWriter));
                        string = stringWriter.toString();
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }

                Timber.d(androidx.activity.result.d_2.f("Shared put: ", string));
                editor = PrefsStore.Prefs.getPreferences().edit().putString(c, string);
            }
            // apply() updates memory right away and writes to disk asynchronously.
            editor.apply();
        }

        public static SharedPreferences getPreferences() {
            SharedPreferences sharedPreferences = PrefsStore.preferences;
            if (sharedPreferences != null) {
                return sharedPreferences;
            }
            // The throw null means this method never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }
}

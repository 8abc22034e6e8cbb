/*
 * Keeps the app's SharedPreferences behind static accessors and serializes non-primitive values
 * with Gson. preferences must be assigned before any accessor runs, or getPreferences throws.
 * Typed reads and put go through int keys resolved by PrefKey, while getList takes a raw string
 * key and parses JSON with the builder set up in the static initializer. put picks a typed setter
 * from the runtime class of the value and falls back to a JSON string.
 */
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

public final class PrefsStore {
    /**
     * Not assigned in this class; every read goes through getPreferences, which throws while it is
     * null.
     */
    public static SharedPreferences preferences;
    /**
     * Shared builder; getList and put each call create() on it, so each call gets a new Gson
     * instance carrying the registered factory.
     */
    public static final GsonBuilder gsonBuilder;
    public static final AppSession session = new AppSession();

    static {
        GsonBuilder builder = new GsonBuilder();
        EnumTypeAdapterFactory factory = new EnumTypeAdapterFactory();
        // The factory is added to the builder before create() builds any instance from it.
        builder.registerTypeAdapterFactory(factory);
        gsonBuilder = builder;
    }

    public static final class Prefs {
        /**
         * Reads the JSON list stored under key, typed as a List of cls. Any failure returns
         * an empty list instead of throwing.
         */
        public static <T> List<T> getList(Class<T> cls, String key) {
            // getString sits outside the try, so an unassigned preferences field throws to the
            // caller instead of reaching the catch; an absent key gives null json.
            String json = PrefsStore.Prefs.getPreferences().getString(key, null);
            try {
                // Builds the runtime type List<cls> so Gson knows the element class; for
                // String.class this is List<String>.
                Type type = TypeToken.getParameterized(List.class, cls).getType();
                Gson gson = PrefsStore.gsonBuilder.create();
                // Gson returns null for null json, so an absent key yields null here, not an empty
                // list.
                return gson.fromJson(json, type);
            } catch (Exception e) {
                // Keep the unreadable value under key 9 and drop the saved games.
                PrefsStore.Prefs.put(9, json);
                PrefsStore.Prefs.getPreferences().edit().remove("SavedGames").apply();
                // The failure is logged through Timber and also sent to FirebaseAnalytics.
                Timber.e(e, "getList: %s", json);
                FirebaseAnalytics.getInstance().logEvent("getList: " + json);
                return CollectionsKt.emptyList();
            }
        }

        /**
         * Int keys are checked by PrefKey.requireSet and mapped to preference names by PrefKey.name.
         * defaultValue is returned when the key is absent.
         */
        public static int getInt(int key, int defaultValue) {
            PrefKey.requireSet(key, "key");
            return PrefsStore.Prefs.getPreferences().getInt(PrefKey.name(key), defaultValue);
        }

        /**
         * Same key rules as getInt; if the stored value under that name has another type,
         * SharedPreferences throws ClassCastException.
         */
        public static float getFloat(int key, float defaultValue) {
            PrefKey.requireSet(key, "key");
            return PrefsStore.Prefs.getPreferences().getFloat(PrefKey.name(key), defaultValue);
        }

        public static boolean getBoolean(int key, boolean defaultValue) {
            PrefKey.requireSet(key, "key");
            return PrefsStore.Prefs.getPreferences().getBoolean(PrefKey.name(key), defaultValue);
        }

        /**
         * Writes value under the name PrefKey gives key. The instanceof checks match exact boxed
         * types in the order shown, so a Double or Short falls through to the JSON branch: 1.5d is
         * stored as the string 1.5, not as a float.
         */
        public static void put(int key, Object value) {
            PrefKey.requireSet(key, "key");
            SharedPreferences.Editor editor;
            if (value instanceof String) {
                editor = PrefsStore.Prefs.getPreferences().edit().putString(PrefKey.name(key), (String) value);
            } else if (value instanceof Boolean) {
                editor = PrefsStore.Prefs.getPreferences().edit().putBoolean(PrefKey.name(key), ((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                editor = PrefsStore.Prefs.getPreferences().edit().putInt(PrefKey.name(key), ((Number) value).intValue());
            } else if (value instanceof Float) {
                editor = PrefsStore.Prefs.getPreferences().edit().putFloat(PrefKey.name(key), ((Number) value).floatValue());
            } else if (value instanceof Long) {
                editor = PrefsStore.Prefs.getPreferences().edit().putLong(PrefKey.name(key), ((Number) value).longValue());
            } else {
                // Any other value is stored as JSON.
                String name = PrefKey.name(key);
                Gson gson = PrefsStore.gsonBuilder.create();
                String json;
                // A null value is written as serialized JSON text, and the key is not removed.
                if (value == null) {
                    JsonNull jsonNull = JsonNull.INSTANCE;
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // Gson writes JsonNull as the text null, so put(key, null) stores the
                        // string null.
                        gson.toJson(jsonNull, gson.newJsonWriter(stringWriter));
                        json = stringWriter.toString();
                    } catch (IOException e) {
                        // The IOException is rethrown as the unchecked JsonIOException, so put
                        // declares no checked exception.
                        throw new JsonIOException(e);
                    }
                } else {
                    // The concrete runtime class picks the Gson adapter, including any that the
                    // registered factory supplies.
                    Class cls = value.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        gson.toJson(value, cls, gson.newJsonWriter(stringWriter));
                        json = stringWriter.toString();
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }

                Timber.d("Shared put: " + json);
                editor = PrefsStore.Prefs.getPreferences().edit().putString(name, json);
            }
            // apply() updates the in-memory values at once, so later reads in this process see the
            // new value, but the disk write may finish after put returns.
            editor.apply();
        }

        /**
         * Returns preferences once it is assigned; before that it throws
         * UninitializedPropertyAccessException naming preferences.
         */
        public static SharedPreferences getPreferences() {
            SharedPreferences sharedPreferences = PrefsStore.preferences;
            if (sharedPreferences != null) {
                return sharedPreferences;
            }
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            // Not reached, because the call above always throws; it ends the method without a
            // return value.
            throw null;
        }
    }
}

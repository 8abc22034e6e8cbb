package app.firebase;

import android.content.SharedPreferences;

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
    public static final a9.j_2 gson;

    static {
        a9.j_2 builder = new a9.j_2();
        EnumTypeAdapterFactory factory = new EnumTypeAdapterFactory();
        // The factory is added to the builder before a() creates any instance from it.
        builder.e.add(factory);
        gson = builder;
    }

    public static final class Prefs {
        /**
         * Reads the JSON list stored under str, typed as a List of cls. Any failure returns
         * ma.i_2.r instead of throwing.
         */
        public static List getList(Class cls, String str) {
            String string = PrefsStore.Prefs.getPreferences().getString(str, null);
            try {
                Type type = c9.a_2.a(new c9.a_2.b_2(null, List.class, new Type[]{cls}));
                c9.a_2.f(type);
                Type canonicalize = type;
                type.hashCode();
                a9.i_2 gson = PrefsStore.gson.a();
                Object b = gson.b(string, canonicalize);

                return (List) b;
            } catch (Exception e) {
                // Keep the unreadable value under key 9 and drop the saved games.
                PrefsStore.Prefs.put(9, string);
                PrefsStore.Prefs.getPreferences().edit().remove("SavedGames").apply();
                // The failure is logged through jb.a_2 and also sent to f7.a_2.
                jb.a_2.a.c(e, "getList: %s", string);
                f7.a_2.a().a("getList: " + string);
                return ma.i_2.r;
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
                a9.i_2 gson = PrefsStore.gson.a();
                String string;
                // A null obj is written as serialized JSON text, and the key is not removed.
                if (obj == null) {
                    a9.p_2 jsonNull = a9.p_2.r;
                    StringWriter stringWriter = new StringWriter();
                    try {
                        gson.f(jsonNull, gson.e(stringWriter));
                        string = stringWriter.toString();
                    } catch (IOException e) {
                        throw new a9.o_2(e);
                    }
                } else {
                    Class cls = obj.getClass();
                    StringWriter stringWriter = new StringWriter();
                    try {
                        // Serializing uses the runtime class, not the declared type.
                        gson.g(obj, cls, gson.e(stringWriter));
                        string = stringWriter.toString();
                    } catch (IOException e) {
                        throw new a9.o_2(e);
                    }
                }

                jb.a_2.a.a(androidx.activity.result.d_2.f("Shared put: ", string));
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
            ua.i_2.j("preferences");
            throw null;
        }
    }
}

/*
 * Gson factory for enum types. create returns null for non-enum types, so Gson falls through to
 * its other factories. For an enum it builds one lookup map per create call, and the returned
 * adapter uses that map for every read.
 */
package app.firebase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Writes enum constants as their lowercase toString() value and reads them back by that value.
 */
public final class EnumTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (!rawType.isEnum()) {
            return null;
        }

        Map<String, Object> lowercaseToConstant = new HashMap<>();
        for (Object constant : rawType.getEnumConstants()) {
            // Locale.US keeps the lowercasing independent of the device locale. If two constants
            // lowercase to the same string, the later one overwrites the earlier in the map.
            lowercaseToConstant.put(constant.toString().toLowerCase(Locale.US), constant);
        }

        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public final T read(JsonReader reader) throws IOException {
                // When the peeked token is NULL, it is consumed and null is returned without
                // reading a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // A string that matches no key yields null rather than an error, and matching is
                // case-sensitive, so "ABC" does not find the key "abc".
                return (T) lowercaseToConstant.get(reader.nextString());
            }

            @Override
            public final void write(JsonWriter out, T value) throws IOException {
                if (value == null)
                    out.nullValue();
                else
                    out.value(value.toString().toLowerCase(Locale.US));
            }
        };
    }
}

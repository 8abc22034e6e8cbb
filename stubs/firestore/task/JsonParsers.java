package firestore.task;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the JSON-reader parser type that copied library code implements (JsonReaderParser),
 * with two readers: parseJsonValue reads one value (objects as HashMap, arrays as ArrayList, whole
 * numbers as Long, others as Double); parseJson reads the same way. The Firestore stand-in
 * loads its data with it.
 */
public final class JsonParsers {
    public interface JsonReaderParser {
        Object readJson(JsonReader reader) throws IOException;
    }

    public static Object parseJson(JsonReader reader) throws IOException {
        return parseJsonValue(reader);
    }

    public static Object parseJsonValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                HashMap<String, Object> object = new HashMap<>();
                reader.beginObject();
                while (reader.hasNext()) object.put(reader.nextName(), parseJsonValue(reader));
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                ArrayList<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) array.add(parseJsonValue(reader));
                reader.endArray();
                return array;
            case NUMBER:
                String number = reader.nextString();
                return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}

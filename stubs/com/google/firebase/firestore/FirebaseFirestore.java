package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.JsonReader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.firestore.model.Document;

import firestore.task.JsonParsers;

/**
 * Stand-in for FirebaseFirestore: a document store in memory, with no network. Writes apply at
 * once; every task completes on the main looper, so its listeners run there. At first use it
 * loads the JSON file named by the system property firestore.data, else the app's asset
 * firestore.json (through the context given to FirebaseApp.initializeApp).
 *
 * JSON: the top object maps collection ids to collections; a collection maps document ids to
 * documents; a document maps field names to values, except its key "__collections__", which holds
 * its sub-collections in the same form. An object with only "__collections__" is a path to them,
 * not a document. Whole numbers load as Long, others as Double, objects as HashMap, arrays as
 * ArrayList, as Firestore returns them; writes convert Integer to Long, Float to Double and plain
 * objects to maps of their fields.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private Document root;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** For tests only: drops the store, so that the next use loads its data file again. */
    public static synchronized void resetForTest() {
        instance = null;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized DocumentSnapshot read(String path) {
        return new DocumentSnapshot(this, path, node(path, false), false, false);
    }

    synchronized QuerySnapshot query(String path, List<Filter> filters) {
        int slash = path.lastIndexOf('/');
        Document parent = slash < 0 ? root() : node(path.substring(0, slash), false);
        TreeMap<String, Document> documents = parent == null ? null : parent.collections.get(path.substring(slash + 1));
        ArrayList<DocumentSnapshot> found = new ArrayList<>();
        if (documents != null) {
            for (Map.Entry<String, Document> document : documents.entrySet()) {
                boolean matches = document.getValue().fields != null;
                for (Filter filter : filters) {
                    matches = matches && filter.matches(document.getKey(), document.getValue().fields);
                }
                if (matches) found.add(new DocumentSnapshot(this, path + "/" + document.getKey(), document.getValue(), false, false));
            }
        }
        return new QuerySnapshot(found);
    }

    // Each write is {path, fields, whether it is an update}. All apply, or none when an update
    // finds no document.
    @SuppressWarnings("unchecked")
    synchronized void write(List<Object[]> writes) throws FirebaseFirestoreException {
        HashSet<Object> created = new HashSet<>();
        for (Object[] write : writes) {
            Document document = node((String) write[0], false);
            if (!(Boolean) write[2]) {
                created.add(write[0]);
            } else if (!created.contains(write[0]) && (document == null || document.fields == null)) {
                throw new FirebaseFirestoreException("No document to update: " + write[0], FirebaseFirestoreException.Code.NOT_FOUND);
            }
        }
        for (Object[] write : writes) {
            Document document = node((String) write[0], true);
            HashMap<String, Object> fields = (Boolean) write[2] ? new HashMap<>(document.fields) : new HashMap<>();
            for (Map.Entry<String, Object> field : ((Map<String, Object>) write[1]).entrySet()) {
                Object value = field.getValue();
                fields.put(field.getKey(), value instanceof FieldValue ? ((FieldValue) value).apply(fields.get(field.getKey())) : value);
            }
            document.fields = fields;
        }
    }

    Task<Void> commit(List<Object[]> writes) {
        try {
            write(writes);
            return task(null, null);
        } catch (FirebaseFirestoreException e) {
            return task(null, e);
        }
    }

    static <T> Task<T> task(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) source.setException(error);
            else source.setResult(result);
        });
        return source.getTask();
    }

    private Document node(String path, boolean create) {
        String[] ids = path.split("/");
        Document node = root();
        for (int i = 0; i + 1 < ids.length; i += 2) {
            TreeMap<String, Document> collection = node.collections.get(ids[i]);
            if (collection == null) {
                if (!create) return null;
                node.collections.put(ids[i], collection = new TreeMap<>());
            }
            node = collection.get(ids[i + 1]);
            if (node == null) {
                if (!create) return null;
                collection.put(ids[i + 1], node = new Document());
            }
        }
        return node;
    }

    private Document root() {
        if (root == null) {
            String file = System.getProperty("firestore.data");
            if (file == null && com.google.firebase.FirebaseApp.context == null) throw new IllegalStateException("FirebaseApp is not initialized");
            try (InputStream in = file != null ? new FileInputStream(file) : com.google.firebase.FirebaseApp.context.getAssets().open("firestore.json")) {
                Document loaded = new Document();
                load(loaded, JsonParsers.parseJson(new JsonReader(new InputStreamReader(in, "UTF-8"))));
                root = loaded;
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot load Firestore data from " + (file != null ? file : "asset firestore.json"), e);
            }
        }
        return root;
    }

    @SuppressWarnings("unchecked")
    private static void load(Document parent, Object collections) {
        for (Map.Entry<String, Object> collection : ((Map<String, Object>) collections).entrySet()) {
            TreeMap<String, Document> documents = new TreeMap<>();
            parent.collections.put(collection.getKey(), documents);
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) collection.getValue()).entrySet()) {
                HashMap<String, Object> fields = (HashMap<String, Object>) entry.getValue();
                Object children = fields.remove("__collections__");
                Document document = new Document();
                if (children == null || !fields.isEmpty()) document.fields = fields;
                if (children != null) load(document, children);
                documents.put(entry.getKey(), document);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> fields(Object data) {
        Object value = value(data);
        if (!(value instanceof HashMap)) throw new IllegalArgumentException("Invalid document data: " + data);
        return (HashMap<String, Object>) value;
    }

    // A copy of a value in the form Firestore stores it.
    static Object value(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof FieldValue) return value;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Object[]) value = Arrays.asList((Object[]) value);
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) list.add(value(element));
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), value(entry.getValue()));
            return map;
        }
        for (Class<?> type = value.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()) continue;
                try {
                    field.setAccessible(true);
                    if (!map.containsKey(field.getName())) map.put(field.getName(), value(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return map;
    }
}

// Stand-in for the Bmob backend SDK (cn.bmob.v3): a local store, not the service. Each table is a
// JSON array in <filesDir>/bmob/<table>.json; until first written it is the seed asset
// bmob/data.json's array of that name (class simple name, "_User" for users). Beans map by their
// declared fields.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;

/**
 * Nothing reaches the Bmob server: work that the SDK would send there goes through post and runs
 * against these files, with a table read whole by rows and written whole by save.
 */
public class Bmob {
    private static Context context;

    public static void initialize(Context ctx, String appKey) {
        // The app key is ignored, whereas the SDK uses it to identify the application to its
        // server.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    interface Work<R> { R run() throws Exception; }

    interface Done<R> { void done(R result, BmobException e); }

    /** Runs the work and hands its result to the callback on the main looper, like a reply. */
    static <R> void post(final Work<R> work, final Done<R> done) {
        // The work itself, file access included, runs on the main thread here, where the SDK would
        // send a network request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                R result;
                try {
                    result = work.run();
                } catch (BmobException e) {
                    done.done(null, e);
                    return;
                } catch (Exception e) {
                    done.done(null, new BmobException(9015, String.valueOf(e)));
                    return;
                }
                done.done(result, null);
            }
        });
    }

    static String table(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? "_User" : cls.getSimpleName();
    }

    /** The bean class a listener was declared for, e.g. FindListener<SkyInfo>. */
    static Class<?> typeOf(Object listener) throws BmobException {
        Type t = listener.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) return (Class<?>) a;
        }
        throw new BmobException(9015, "unknown table for " + listener.getClass());
    }

    static File dir() throws Exception {
        if (context == null) throw new BmobException(9002, "Bmob not initialized");
        File dir = new File(context.getFilesDir(), "bmob");
        dir.mkdirs();
        return dir;
    }

    /** A table's rows; a table not yet stored starts as its rows in the seed asset. */
    static synchronized JSONArray rows(String table) throws Exception {
        File f = new File(dir(), table + ".json");
        if (f.exists()) return new JSONArray(readFile(f));
        JSONArray seed = new JSONObject(read(context.getAssets().open("bmob/data.json"))).optJSONArray(table);
        return seed != null ? seed : new JSONArray();
    }

    static synchronized void save(String table, JSONArray rows) throws Exception {
        write(new File(dir(), table + ".json"), rows.toString());
    }

    static JSONObject find(JSONArray rows, String key, Object value) {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && same(row.opt(key), value)) return row;
        }
        return null;
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    static String sha256(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, d));
    }

    static void toJson(Object bean, JSONObject row) throws Exception {
        for (Field f : fields(bean.getClass())) {
            Object v = f.get(bean);
            if (v instanceof BmobFile) {
                v = new JSONObject().put("url", ((BmobFile) v).getUrl());
            }
            if (v != null) row.put(f.getName(), v);
        }
    }

    static <T> T fromJson(JSONObject row, T bean) throws Exception {
        for (Field f : fields(bean.getClass())) {
            if (!row.has(f.getName()) || row.isNull(f.getName())) continue;
            Class<?> t = f.getType();
            Object v = row.get(f.getName());
            if (t == BmobFile.class) {
                JSONObject o = (JSONObject) v;
                v = new BmobFile(o.optString("url", null));
            } else if (v instanceof Number) {
                Number n = (Number) v;
                v = t == int.class || t == Integer.class ? (Object) n.intValue()
                        : t == long.class || t == Long.class ? (Object) n.longValue() : (Object) n.doubleValue();
            }
            f.set(bean, v);
        }
        return bean;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String read(InputStream in) throws Exception {
        try (Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
        }
    }

    static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }

    static String readFile(File f) throws Exception {
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
    }
}

// Stand-in for the Bmob backend SDK (cn.bmob.v3): queries over the local store (see Bmob). The
// table is the bean class the listener is declared for; equality filters, order, skip and limit.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, Object> where = new LinkedHashMap<>();
    private String order;
    private int limit = -1;
    private int skip;

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    /** "key" ascending, "-key" descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void getObject(final String objectId, final QueryListener<T> listener) {
        Bmob.post(() -> {
            Class<?> cls = Bmob.typeOf(listener);
            JSONObject row = Bmob.find(Bmob.rows(Bmob.table(cls)), "objectId", objectId);
            if (row == null) throw new BmobException(101, "object not found for " + objectId);
            return (T) Bmob.fromJson(row, cls.getDeclaredConstructor().newInstance());
        }, listener::done);
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Bmob.post(() -> {
            Class<?> cls = Bmob.typeOf(listener);
            JSONArray rows = Bmob.rows(Bmob.table(cls));
            List<JSONObject> found = new ArrayList<>();
            rows:
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                for (Map.Entry<String, Object> w : where.entrySet()) {
                    if (!Bmob.same(row.opt(w.getKey()), w.getValue())) continue rows;
                }
                found.add(row);
            }
            // Sorts by a single key only; Bmob also accepts several keys separated by commas, but
            // here such a string is read as one key name.
            if (order != null && !order.isEmpty()) {
                final boolean desc = order.startsWith("-");
                final String key = desc ? order.substring(1) : order;
                Collections.sort(found, (a, b) -> {
                    Object x = a.opt(key), y = b.opt(key);
                    int c = x instanceof Number && y instanceof Number
                            ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                            : String.valueOf(x == null ? "" : x).compareTo(String.valueOf(y == null ? "" : y));
                    return desc ? -c : c;
                });
            }
            ArrayList<T> list = new ArrayList<>();
            // With no limit set, every match from skip onward is returned; Bmob returns 10 rows by
            // default.
            int end = limit < 0 ? found.size() : Math.min(found.size(), skip + limit);
            for (int i = skip; i < end; i++) {
                list.add((T) Bmob.fromJson(found.get(i), cls.getDeclaredConstructor().newInstance()));
            }
            return list;
        }, (r, e) -> listener.done(r, e));
    }
}

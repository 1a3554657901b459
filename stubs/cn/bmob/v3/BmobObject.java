// Stand-in for the Bmob backend SDK (cn.bmob.v3): a table row kept in the local store (see Bmob).
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    /** Adds this object as a new row; the listener gets the new objectId. */
    public void save(final SaveListener<String> listener) {
        Bmob.post(() -> {
            insert();
            return objectId;
        }, listener::done);
    }

    /** Puts this object's set fields into its row. */
    void fill(JSONObject row) throws Exception {
        Bmob.toJson(this, row);
    }

    void insert() throws Exception {
        JSONArray rows = Bmob.rows(Bmob.table(getClass()));
        objectId = Bmob.newId();
        createdAt = updatedAt = Bmob.now();
        JSONObject row = new JSONObject();
        fill(row);
        rows.put(row);
        Bmob.save(Bmob.table(getClass()), rows);
    }

    /** Writes this object's set fields into its stored row. */
    public void update(final UpdateListener listener) {
        Bmob.post(() -> {
            String table = Bmob.table(getClass());
            JSONArray rows = Bmob.rows(table);
            JSONObject row = objectId == null ? null : Bmob.find(rows, "objectId", objectId);
            if (row == null) throw new BmobException(101, "object not found for " + objectId);
            updatedAt = Bmob.now();
            fill(row);
            Bmob.save(table, rows);
            return null;
        }, (r, e) -> listener.done(e));
    }
}

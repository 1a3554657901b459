// Stand-in for the Bmob backend SDK (cn.bmob.v3): users in the local "_User" table, password kept
// as a SHA-256 hash, the logged-in user's objectId kept in <filesDir>/bmob/current_user.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import org.json.JSONObject;

import java.io.File;

public class BmobUser extends BmobObject {
    private String username;
    private transient String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Stores a new user (the username must be free) and makes it the current user. */
    @SuppressWarnings("unchecked")
    public <T> void signUp(final SaveListener<T> listener) {
        Bmob.post(() -> {
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                throw new BmobException(304, "username or password is null.");
            }
            if (Bmob.find(Bmob.rows("_User"), "username", username) != null) {
                throw new BmobException(202, "username '" + username + "' already taken.");
            }
            insert();
            setCurrent(getObjectId());
            return (T) this;
        }, listener::done);
    }

    @Override
    void fill(JSONObject row) throws Exception {
        super.fill(row);
        if (password != null) row.put("password", Bmob.sha256(password));
    }

    /** Checks username and password against the stored users; on success this is the current user. */
    @SuppressWarnings("unchecked")
    public <T> void login(final SaveListener<T> listener) {
        Bmob.post(() -> {
            JSONObject row = Bmob.find(Bmob.rows("_User"), "username", username);
            if (row == null || password == null || !Bmob.sha256(password).equals(row.optString("password"))) {
                throw new BmobException(101, "username or password incorrect.");
            }
            Bmob.fromJson(row, this);
            setCurrent(getObjectId());
            return (T) this;
        }, listener::done);
    }

    public static <T> T getCurrentUser(Class<T> cls) {
        try {
            String id = Bmob.readFile(new File(Bmob.dir(), "current_user"));
            JSONObject row = id == null ? null : Bmob.find(Bmob.rows("_User"), "objectId", id);
            return row == null ? null : Bmob.fromJson(row, cls.getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            return null;
        }
    }

    private static void setCurrent(String id) throws Exception {
        Bmob.write(new File(Bmob.dir(), "current_user"), id);
    }
}

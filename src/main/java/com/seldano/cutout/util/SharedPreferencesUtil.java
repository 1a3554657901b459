/*
 * Wraps one private preferences file with put and get methods that choose the stored type, so
 * callers pass boxed values and get them back as Object. put picks the storage type from the
 * value's runtime class. getSharedPreference must be given a default of that same type to read the
 * value back.
 */
package com.seldano.cutout.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app, so that values written on one screen are read on
 * another ("privacy", "ads", "ali_zhifu").
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other object, a String included, is stored as its String.valueOf text, so a null
            // value becomes the text "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once, so a read right after sees the new value even
        // before the disk write ends.
        editor.apply();
    }

    /**
     * The value's type follows the default's type.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public boolean contain(String key) {
        return sp.contains(key);
    }
}

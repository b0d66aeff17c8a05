/*
 * Stand-in for com.tencent:mmkv. The real MMKV is served, but its native library loads only on
 * Android; this keeps the same key-value store in a properties file under the app's files dir,
 * with only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static final MMKV defaultInstance = new MMKV();
    private final Properties values = new Properties();
    private File file;

    /** Points the default store at this app's files dir and loads what it holds. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        defaultInstance.open(new File(dir, "mmkv.default"));
        return dir.getPath();
    }

    /**
     * Before initialize is called this returns a store with no file, so values stay only in
     * memory; the real MMKV throws IllegalStateException when called before initialize.
     */
    public static MMKV defaultMMKV() {
        return defaultInstance;
    }

    private synchronized void open(File f) {
        file = f;
        values.clear();
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each write rewrites the whole properties file, whereas the real MMKV appends to a
     * memory-mapped file.
     */
    private synchronized void put(String key, Object value) {
        if (value == null) values.remove(key); else values.setProperty(key, String.valueOf(value));
        if (file == null) return;
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, String value) {
        put(key, value);
        return true;
    }

    public String getString(String key, String defValue) {
        String v = get(key);
        return v == null ? defValue : v;
    }

    public boolean decodeBool(String key, boolean defValue) {
        String v = get(key);
        return v == null ? defValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defValue) {
        String v = get(key);
        return v == null ? defValue : Integer.parseInt(v);
    }

    public float decodeFloat(String key) {
        String v = get(key);
        return v == null ? 0f : Float.parseFloat(v);
    }

    public long decodeLong(String key) {
        String v = get(key);
        return v == null ? 0L : Long.parseLong(v);
    }

    public MMKV putString(String key, String value) { put(key, value); return this; }
    public MMKV putBoolean(String key, boolean value) { put(key, value); return this; }
    public MMKV putFloat(String key, float value) { put(key, value); return this; }
    public MMKV putInt(String key, int value) { put(key, value); return this; }
    public MMKV putLong(String key, long value) { put(key, value); return this; }
}

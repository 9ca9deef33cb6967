package com.iflytek.uvoice.helper;

import com.lorrevik.mo.ad.application.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A disk cache of Serializable beans, one file a key in the app's cache folder.
 */
public class BeanCacheHelper {

    /**
     * Makes the folder on every call; mkdirs does nothing when it already exists.
     */
    private static File file(String key) {
        File dir = new File(App.getContext().getCacheDir(), "beans");
        dir.mkdirs();
        return new File(dir, key);
    }

    public static void save(String key, Serializable bean) {
        // Overwrites any earlier bean under the key; a failed write is only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(bean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean saved under key, or null when there is none or it is not of type.
     */
    public static <T> T load(String key, Class<T> type) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object bean = in.readObject();
            // A bean of another type counts as missing, as does a file that can't be read.
            return type.isInstance(bean) ? type.cast(bean) : null;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}

/*
 * Stores cache entries on disk through DiskLruCache, with one value file per key that a
 * DiskConverter turns into and out of objects. If opening the cache fails, the field stays null
 * and every operation returns null or false. Expiry is judged by the age in seconds of the entry's
 * file on disk.
 */
package com.obvadex.appqmlfl.cache;

import com.obvadex.appqmlfl.util.Preconditions;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

public class DiskCache extends BaseCache {

    public DiskConverter converter;
    public DiskLruCache diskLruCache;

    /**
     * valueCount is fixed at 1, so every entry uses index 0. DiskLruCache discards existing
     * entries when verCode differs from the one it stored, and maxSpace is the byte limit.
     */
    public DiskCache(DiskConverter converter, File directory, int verCode, long maxSpace) {
        Preconditions.checkNotNull(converter, "diskConverter ==null");

        this.converter = converter;
        try {
            diskLruCache = DiskLruCache.open(directory, verCode, 1, maxSpace);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public  <T> T read(Type type, String key) {
        if (diskLruCache == null) {
            return null;
        }

        try {
            // Reading goes through an editor; DiskLruCache returns null while another edit of the
            // same key is open, which yields null here.
            DiskLruCache.Editor snapshot = diskLruCache.edit(key);
            if (snapshot == null) {
                return null;
            }

            InputStream inputStream = snapshot.newInputStream(0);
            if (inputStream != null) {
                T T = converter.load(inputStream, type);
                Preconditions.close(inputStream);
                snapshot.commit();
                return T;
            } else {
                snapshot.abort();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean exists(String key) {
        if (diskLruCache == null) {
            return false;
        }

        try {
            return diskLruCache.get(key) != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean delete(String key) {
        if (diskLruCache == null) {
            return false;
        }

        try {
            return diskLruCache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public  <T> boolean write(String key, T value) {
        if (diskLruCache == null) {
            return false;
        }

        try {
            // edit returns null when the key is already being edited, and the method then reports
            // false without writing.
            DiskLruCache.Editor snapshot = diskLruCache.edit(key);
            if (snapshot == null) {
                return false;
            }
            OutputStream outputStream = snapshot.newOutputStream(0);
            if (outputStream != null) {
                // The converter's result is returned, but the editor is committed whether or not
                // save succeeded.
                boolean result = converter.save(outputStream, value);
                Preconditions.close(outputStream);
                snapshot.commit();
                return result;
            } else {
                snapshot.abort();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isExpired(String key, long expir) {
        if (diskLruCache == null){
            return false;
        }

        // Any negative expir disables expiry; a value of 0 or more is a maximum age in seconds.
        if (expir > -1L) {
            // The name key + ".0" matches DiskLruCache's file for the committed value at index 0.
            File file = new File(diskLruCache.getDirectory(), key + ".0");
            return isFileExpired(file, expir);
        }
        return false;
    }

    /**
     * For example, with expir 60 and a file last modified 90 seconds ago, the age of 90000 ms is
     * greater than 60000, so the entry is expired. A missing file counts as not expired.
     */
    public final boolean isFileExpired(File file, long expir) {
        if (!file.exists()) {
            return false;
        }
        long fileMilliTime = System.currentTimeMillis() - file.lastModified();
        return fileMilliTime > expir * 1000;
    }
}

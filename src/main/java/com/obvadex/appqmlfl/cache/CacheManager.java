/*
 * Front for DiskCache that replaces every caller key with its MD5 hex digest before loading or
 * saving; both operations are synchronized on the manager.
 */
package com.obvadex.appqmlfl.cache;

import com.obvadex.appqmlfl.util.Logger;
import com.obvadex.appqmlfl.util.Preconditions;

import java.lang.reflect.Type;

import okio.ByteString;

public class CacheManager {

    public  DiskCache cache;

    public CacheManager(DiskCache diskCache){
        Preconditions.checkNotNull(diskCache,"disk==null");
        cache = diskCache;
    }

    public synchronized <T> T load(Type type, String key, long cacheTime){
        // The 32-character lowercase hex digest always fits the key characters DiskLruCache
        // accepts, whatever the original key holds; getBytes uses the platform default charset,
        // and a null key fails here.
        key = ByteString.of(key.getBytes()).md5().hex();
        Logger.log("loadCache  key="+key );
        if (cache != null) {
            T result = cache.get(type, key, cacheTime);
            if (result == null) {
                return null;
            } else {
                return (T) result;
            }
        }
        return null;
    }

    public synchronized  <T> boolean save(String key, T value){
        key = ByteString.of(key.getBytes()).md5().hex();
        Logger.log("saveCache  key="+key );
       return cache.put(key, value );
    }
}

/*
 * Checks that CacheManager, backed by a DiskCache in a temporary folder, returns saved values by
 * key and drops entries older than the requested age. Values are written through a Gson converter
 * and read back with a TypeToken type, because List element types are erased at runtime. The
 * second test ages the backing file by hand to exercise expiry.
 */
package com.obvadex.appqmlfl.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Type listType = new TypeToken<List<String>>() { }.getType();

    @Test
    public void savedValueLoadsBackByKey() throws Exception {
        // 1L << 20 is 1,048,576; it and the 1 before it are passed as the DiskCache's remaining
        // settings.
        CacheManager cache = new CacheManager(new DiskCache(new GsonDiskConverter(), dir.getRoot(), 1, 1L << 20));
        cache.save("mall_game_title", Arrays.asList("a", "b"));

        // With -1 as the cache time, the saved value is expected to load regardless of its age; an
        // unknown key gives null.
        assertEquals(Arrays.asList("a", "b"), cache.load(listType, "mall_game_title", -1));
        assertNull(cache.load(listType, "other", -1));
    }

    @Test
    public void entryOlderThanCacheTimeIsDropped() throws Exception {
        DiskCache disk = new DiskCache(new GsonDiskConverter(), dir.getRoot(), 1, 1L << 20);
        CacheManager cache = new CacheManager(disk);
        cache.save("k", Arrays.asList("x"));
        // The entry's file is named by the MD5 hex of the key plus ".0", so the test recomputes
        // that name to reach the file.
        String hashed = ByteString.of("k".getBytes()).md5().hex();
        File file = new File(dir.getRoot(), hashed + ".0");
        // Backdated by 61 s: 61 < 120, so the first load still returns the value, and 61 > 60, so
        // the second returns null.
        file.setLastModified(System.currentTimeMillis() - 61_000);

        assertEquals(Arrays.asList("x"), cache.load(listType, "k", 120));
        assertNull(cache.load(listType, "k", 60));
        // An expired load also removes the entry from disk instead of only hiding it.
        assertFalse(disk.contains(hashed));
    }
}

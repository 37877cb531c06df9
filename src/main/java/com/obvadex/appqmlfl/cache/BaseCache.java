/*
 * Defines a key-value cache skeleton: subclasses supply the raw storage operations, and the final
 * methods wrap them in one shared read-write lock. get checks that the key is present, then checks
 * expiry and removes a stale entry, then reads. put treats a null entity as a removal. contains
 * and remove take the lock around exists and delete.
 */
package com.obvadex.appqmlfl.cache;

import com.obvadex.appqmlfl.util.Preconditions;

import java.lang.reflect.Type;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseCache {

    /**
     * When reached through the final wrappers, read and exists run under the read lock, and write
     * and delete run under the write lock; isExpired is called with no lock held.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public abstract <T> T read(Type type, String key);

    /**
     * get passes expir through unchanged, so its unit and the meaning of negative values are up to
     * the subclass.
     */
    public abstract boolean isExpired(String key, long expir);

    public abstract <T> boolean write(String key, T entity);

    public abstract boolean exists(String key);

    public abstract boolean delete(String key);

    /**
     * Returns null both for a missing key and for an expired one, so a caller cannot tell them
     * apart from the result; an expired entry is deleted as a side effect.
     */
    public final <T> T get(Type type, String key, long exper) {
        Preconditions.checkNotNull(key,"key == null");
        if (!contains(key)) {
            return null;
        }
        if (isExpired(key, exper)) {
            remove(key);
            return null;
        }
        lock.readLock().lock();
        try {
            return read(type, key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A null entity deletes the key instead of being stored, and the result of delete is returned.
     */
    public final <T> boolean put(String key, T entity) {
        Preconditions.checkNotNull(key,"key == null");
        if (entity == null) {
            return remove(key);
        }
        lock.writeLock().lock();
        try {
            return write(key, entity);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean remove(String key) {
        lock.writeLock().lock();
        try {
            return delete(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean contains(String key) {
        lock.readLock().lock();
        try {
            return exists(key);
        } finally {
            lock.readLock().unlock();
        }
    }
}

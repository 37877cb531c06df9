package com.obvadex.network.cache.model;

/**
 * How a request uses the disk cache.
 */
public enum CacheMode {
    /** Always asks the server; the cache is neither read nor written. */
    NO_CACHE,
    /** Serves the cached copy first, then the server's copy when it differs. */
    CACHEANDREMOTEDISTINCT
}

/*
 * Sets Glide's in-memory cache to a fixed byte budget when Glide applies this app module's options
 * at initialization.
 */
package com.weldatra.advodroid.imageloading;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module to override the default memory cache size.
 */
@GlideModule
public class DefaultGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 10 × 1024 × 1024 = 10,485,760 bytes is the LRU limit, and beyond it the least recently
        // used resources are evicted.
        int maxCacheSize = 10 * 1024 * 1024; // 10MB
        builder.setMemoryCache(new LruResourceCache(maxCacheSize));
    }
}

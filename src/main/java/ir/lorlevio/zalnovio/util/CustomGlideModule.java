/*
 * Sets Glide defaults for the whole app: requests keep the memory cache but write nothing to disk,
 * and the memory cache is a SignatureCache.
 */
package ir.lorlevio.zalnovio.util;

import android.content.Context;

import app.glide.SignatureCache;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide setup, handed to Glide by com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public class CustomGlideModule extends AppGlideModule {
    @Override // com.bumptech.glide.module.AppGlideModule
    public void applyOptions(Context context, GlideBuilder builder) {
        // With DiskCacheStrategy.NONE, any image missing from memory is loaded again from its
        // source.
        builder.setDefaultRequestOptions(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE));
        // The calculator sizes the cache from screen size and device memory; 2.0f asks for room
        // for about two full screens of pixels.
        builder.setMemoryCache(SignatureCache.obtain(new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build().getMemoryCacheSize()));
    }
}

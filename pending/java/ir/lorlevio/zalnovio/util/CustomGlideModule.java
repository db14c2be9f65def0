package ir.lorlevio.zalnovio.util;

import android.content.Context;

import app.glide.SignatureCache;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.j_2;

import glidemodule.BaseGlideModule;

import options.RequestSettings;

import sizing.CacheSizeCalculator;

public class CustomGlideModule extends BaseGlideModule {
    @Override // glidemodule.BaseGlideModule
    public void applyOptions(Context context, GlideBuilder builder) {
        // Keeps the memory cache in use and sets the disk cache strategy as the default request
        // options.
        builder.c((RequestSettings) ((RequestSettings) new RequestSettings().skipMemoryCache(false)).diskCacheStrategy(j_2.b));
        // Sizes the cache to hold two screens' worth of images for this device.
        builder.d(SignatureCache.obtain(new CacheSizeCalculator.Builder(context).setScreens(2.0f).build().getCacheSize()));
    }
}

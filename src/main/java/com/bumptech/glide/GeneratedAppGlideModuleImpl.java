package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.AppRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import ir.lorlevio.zalnovio.util.CustomGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for an app module: Glide loads this class by name and
 * through it applies CustomGlideModule's options and hands out AppRequestManagers (the equivalent
 * of the generated GlideRequests).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final CustomGlideModule appGlideModule = new CustomGlideModule();

    /**
     * Glide creates this class reflectively through a Context constructor, so the signature must
     * stay though context is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {}

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library modules are excluded from discovery.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager Glide creates is an AppRequestManager.
        return AppRequestManager::new;
    }
}

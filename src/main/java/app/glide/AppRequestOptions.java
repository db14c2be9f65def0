/*
 * Narrows Glide's RequestOptions so option chains stay typed as AppRequestOptions.
 * AppRequestManager wraps any plain RequestOptions it receives by applying them onto a new
 * instance of this class, which copies their set values. Every override forwards its arguments
 * unchanged and adds no behavior of its own.
 */
package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override only narrows the return type so chained calls keep this class. Each cast relies
 * on the parent returning an instance of this class; if the parent returned a plain options
 * object, the cast would throw ClassCastException. Equivalent of the GlideOptions class that
 * Glide's annotation processor generates.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Pixel size that replaces the size taken from the target.
     */
    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * A later value for the same option replaces the earlier one.
     */
    @Override
    public AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    /**
     * Must be 0 to 1 or Glide throws IllegalArgumentException; 0.25 on a 400 by 400 target decodes
     * at 100 by 100.
     */
    @Override
    public AppRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestOptions) super.sizeMultiplier(multiplier);
    }

    /**
     * true bypasses only the memory cache, not the disk cache.
     */
    @Override
    public AppRequestOptions skipMemoryCache(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean enabled) {
        return (AppRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * Merges the given options into these; values set in the argument override ones already here.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    /**
     * Locks this object; each later change then goes to a clone that is returned in its place, so
     * chains must keep the returned value. On an object already locked without auto-clone, Glide
     * throws IllegalStateException.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Independent copy, so defaults can be shared and varied per use.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Optional transforms are skipped when no transformation is registered for the resource type,
     * rather than failing the load.
     */
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }
}

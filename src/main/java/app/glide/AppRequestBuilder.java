/*
 * Every override passes its arguments unchanged to Glide's RequestBuilder and only casts the
 * result, so all loading behavior is the library's. The gain is that a chain such as
 * load(x).override(w, h).priority(p) stays typed as AppRequestBuilder to its end. Builders reach
 * callers through AppRequestManager, whose as() constructs this class.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Builder whose overrides only narrow return types so chained calls keep AppRequestBuilder. Each
 * cast assumes the parent returns this builder or a copy of the same class. If the parent returned
 * another type, the cast would throw ClassCastException. Equivalent of the GlideRequest class that
 * Glide's annotation processor generates.
 */
public class AppRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so builders of this type are created in this package, through
     * AppRequestManager.as.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * Appends to the listeners already set, unlike listener(), which replaces them.
     */
    @Override
    public AppRequestBuilder addListener(RequestListener requestListener) {
        return (AppRequestBuilder) super.addListener(requestListener);
    }

    /**
     * Merges the given options into this builder's; for an option set both earlier and here, the
     * value given here wins.
     */
    @Override
    public AppRequestBuilder apply(BaseRequestOptions baseRequestOptions) {
        return (AppRequestBuilder) super.apply(baseRequestOptions);
    }

    /**
     * Returns an independent copy, so a shared base builder can be varied per request without
     * changing the original.
     */
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * Sets the resource class the load is decoded into.
     */
    @Override
    public AppRequestBuilder decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * Replaces every listener set before, including ones added through addListener.
     */
    @Override
    public AppRequestBuilder listener(RequestListener requestListener) {
        return (AppRequestBuilder) super.listener(requestListener);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    /**
     * Overloads are chosen at compile time by the argument's static type, so an Integer held in an
     * Object variable goes through this overload, not load(Integer).
     */
    @Override
    public AppRequestBuilder load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    /**
     * Unless already set, Glide turns off disk caching and skips the memory cache for byte arrays,
     * since it has no stable key to store them under.
     */
    @Override
    public AppRequestBuilder load(byte[] bytes) {
        return (AppRequestBuilder) super.load(bytes);
    }

    /**
     * The optional variants apply only when a transformation is registered for the decoded
     * resource type and are skipped otherwise instead of failing.
     */
    @Override
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Width and height are in pixels and replace the size that would otherwise be taken from the
     * target.
     */
    @Override
    public AppRequestBuilder override(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    public AppRequestBuilder set(Option option, Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    /**
     * The key joins the cache key, so a new key makes cached results for the same model miss.
     */
    @Override
    public AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    /**
     * Glide accepts 0 to 1 and throws IllegalArgumentException outside it; 0.5 on a 200 by 100
     * target loads at 100 by 50.
     */
    @Override
    public AppRequestBuilder sizeMultiplier(float multiplier) {
        return (AppRequestBuilder) super.sizeMultiplier(multiplier);
    }

    /**
     * true bypasses only the memory cache; disk caching still follows diskCacheStrategy.
     */
    @Override
    public AppRequestBuilder skipMemoryCache(boolean enabled) {
        return (AppRequestBuilder) super.skipMemoryCache(enabled);
    }

    @Override
    public AppRequestBuilder theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }

    @Override
    public AppRequestBuilder transform(Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    public AppRequestBuilder useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

}

package app.glide;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Builder whose overrides only narrow return types so chained calls keep AppRequestBuilder. Each
 * cast assumes the parent returns this builder or a copy of the same class. If the parent returned
 * another type, the cast would throw ClassCastException.
 */
public class AppRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so builders of this type are created in this package, through
     * AppRequestManager.l.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public AppRequestBuilder m0(h1.e_2 requestListener) {
        return (AppRequestBuilder) super.m0(requestListener);
    }

    @Override
    public AppRequestBuilder b(h1.a_2 baseRequestOptions) {
        return (AppRequestBuilder) super.b(baseRequestOptions);
    }

    /**
     * Keeps the subclass on copies, which the other casts here depend on when the parent clones
     * before changing options.
     */
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder e(Class cls) {
        return (AppRequestBuilder) super.e(cls);
    }

    @Override
    public AppRequestBuilder f(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder h(z0.o_2 downsampleStrategy) {
        return (AppRequestBuilder) super.h(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder A0(h1.e_2 requestListener) {
        return (AppRequestBuilder) super.A0(requestListener);
    }

    @Override
    public AppRequestBuilder B0(Integer num) {
        return (AppRequestBuilder) super.B0(num);
    }

    @Override
    public AppRequestBuilder C0(Object obj) {
        return (AppRequestBuilder) super.C0(obj);
    }

    @Override
    public AppRequestBuilder D0(byte[] bytes) {
        return (AppRequestBuilder) super.D0(bytes);
    }

    @Override
    public AppRequestBuilder Q() {
        return (AppRequestBuilder) super.Q();
    }

    @Override
    public AppRequestBuilder R() {
        return (AppRequestBuilder) super.R();
    }

    @Override
    public AppRequestBuilder S() {
        return (AppRequestBuilder) super.S();
    }

    @Override
    public AppRequestBuilder T() {
        return (AppRequestBuilder) super.T();
    }

    @Override
    public AppRequestBuilder W(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.W(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder X(Priority priority) {
        return (AppRequestBuilder) super.X(priority);
    }

    @Override
    public AppRequestBuilder c0(r0.g_2 option, Object y) {
        return (AppRequestBuilder) super.c0(option, y);
    }

    @Override
    public AppRequestBuilder d0(r0.f_2 key) {
        return (AppRequestBuilder) super.d0(key);
    }

    @Override
    public AppRequestBuilder e0(float multiplier) {
        return (AppRequestBuilder) super.e0(multiplier);
    }

    @Override
    public AppRequestBuilder f0(boolean enabled) {
        return (AppRequestBuilder) super.f0(enabled);
    }

    @Override
    public AppRequestBuilder g0(Resources.Theme theme) {
        return (AppRequestBuilder) super.g0(theme);
    }

    @Override
    public AppRequestBuilder i0(r0.l_2 transformation) {
        return (AppRequestBuilder) super.i0(transformation);
    }

    @Override
    public AppRequestBuilder l0(boolean isTransformationRequired) {
        return (AppRequestBuilder) super.l0(isTransformationRequired);
    }

}

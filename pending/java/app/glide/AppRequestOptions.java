package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Every override only narrows the return type so chained calls keep this class. Each cast relies
 * on the parent returning an instance of this class; if the parent returned a plain options
 * object, the cast would throw ClassCastException.
 */
public final class AppRequestOptions extends h1.f_2 implements Cloneable {
    @Override
    public AppRequestOptions W(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.W(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions X(Priority priority) {
        return (AppRequestOptions) super.X(priority);
    }

    @Override
    public AppRequestOptions c0(r0.g_2 option, Object y) {
        return (AppRequestOptions) super.c0(option, y);
    }

    @Override
    public AppRequestOptions d0(r0.f_2 key) {
        return (AppRequestOptions) super.d0(key);
    }

    @Override
    public AppRequestOptions e0(float multiplier) {
        return (AppRequestOptions) super.e0(multiplier);
    }

    @Override
    public AppRequestOptions f0(boolean enabled) {
        return (AppRequestOptions) super.f0(enabled);
    }

    @Override
    public AppRequestOptions g0(Resources.Theme theme) {
        return (AppRequestOptions) super.g0(theme);
    }

    @Override
    public AppRequestOptions i0(r0.l_2 transformation) {
        return (AppRequestOptions) super.i0(transformation);
    }

    @Override
    public AppRequestOptions l0(boolean enabled) {
        return (AppRequestOptions) super.l0(enabled);
    }

    @Override
    public AppRequestOptions b(h1.a_2 baseRequestOptions) {
        return (AppRequestOptions) super.b(baseRequestOptions);
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * Overridden together with Cloneable so copies stay this subclass and remain chainable as
     * AppRequestOptions.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions e(Class cls) {
        return (AppRequestOptions) super.e(cls);
    }

    @Override
    public AppRequestOptions f(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions h(z0.o_2 downsampleStrategy) {
        return (AppRequestOptions) super.h(downsampleStrategy);
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }
}

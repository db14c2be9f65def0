package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that hands out AppRequestBuilder instead of the plain builder type.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder l(Class cls) {
        // Every typed builder starts here, which is what lets the casts in m, n and t succeed.
        return new AppRequestBuilder(glide, this, cls, context);
    }

    @Override
    public AppRequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public AppRequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public AppRequestBuilder t(Integer num) {
        return (AppRequestBuilder) super.t(num);
    }

    // Plain options are wrapped so that builders keep working with AppRequestOptions.
    @Override
    protected void y(h1.f_2 requestOptions) {
        super.y(
                (requestOptions instanceof AppRequestOptions) ?
                        requestOptions : new AppRequestOptions().b(requestOptions)
        );
    }

}

package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out AppRequestBuilder instead of the plain builder type. Equivalent of
 * the GlideRequests class that Glide's annotation processor generates.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public AppRequestBuilder as(Class cls) {
        // Every typed builder starts here, which is what lets the casts below succeed.
        return new AppRequestBuilder(glide, this, cls, context);
    }

    @Override
    public AppRequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    // Plain options are wrapped so that builders keep working with AppRequestOptions.
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        super.setRequestOptions(
                (requestOptions instanceof AppRequestOptions) ?
                        requestOptions : new AppRequestOptions().apply(requestOptions)
        );
    }

}

/*
 * Callback that receives one Drawable through onDrawable.
 */
package app.glide;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    public void onDrawable(Drawable drawable);
}

package app.glide;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Receives a list of drawables, in the order they were asked for; null where one failed.
 */
public interface ListCallback {
    public void onList(List<Drawable> list);
}

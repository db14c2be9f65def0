/*
 * Callback with a single onLoaded method, called by AssetLoadTask.
 */
package app.glide;

public interface LoadListener {
    public void onLoaded();
}

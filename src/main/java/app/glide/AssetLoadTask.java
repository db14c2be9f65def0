/*
 * Runs AssetLoader.loadAssets on an AsyncTask background thread, then notifies the listener on the
 * main thread.
 */
package app.glide;

import android.os.AsyncTask;

public class AssetLoadTask extends AsyncTask<Void, Void, Boolean> {

    LoadListener listener;

    public AssetLoadTask(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true: loadAssets catches its own errors, so success must be checked through
     * AssetLoader.isLoaded.
     */
    protected Boolean loadInBackground(Void... voids) {
        AssetLoader.INSTANCE.loadAssets();

        return true;
    }

    /**
     * Called even when loading failed; a null listener is ignored.
     */
    protected void notifyListener(Boolean result) {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyListener(result);
    }
}

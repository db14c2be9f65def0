package app.glide;

import android.os.AsyncTask;

public class AssetLoadTask extends AsyncTask {

    LoadListener listener;

    public AssetLoadTask(LoadListener listener) {
        this.listener = listener;
    }

    protected Boolean loadInBackground(Void... voids) {
        AssetLoader.INSTANCE.loadAssets();

        return true;
    }

    /**
     * The result is always true, even if loading failed, so listeners must check
     * AssetLoader.isLoaded.
     */
    protected void notifyListener(Boolean result) {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyListener((Boolean) result);
    }
}

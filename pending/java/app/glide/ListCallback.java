package app.glide;

import java.util.List;

/**
 * Receives a result list whose element type is left raw.
 */
public interface ListCallback {
    public void onList(List list);
}

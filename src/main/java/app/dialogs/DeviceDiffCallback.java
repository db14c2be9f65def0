package app.dialogs;

import androidx.recyclerview.widget.DiffUtil;
import app.dialogs.GameScanDialog.ScanItem;

/**
 * Diff rules for device list rows. Identity comes from ScanItem.isSame; content equality
 * comes from equals.
 */
public final class DeviceDiffCallback extends DiffUtil.ItemCallback<ScanItem> {
    @Override
    public boolean areItemsTheSame(ScanItem oldItem, ScanItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(ScanItem oldItem, ScanItem newItem) {
        return isSameContent(oldItem, newItem);
    }

    public boolean isSameItem(ScanItem oldItem, ScanItem newItem) {
        return oldItem.isSame(newItem);
    }

    public boolean isSameContent(ScanItem oldItem, ScanItem newItem) {
        // Relies on ScanItem.equals, so any field that changes the row must take part in equals
        // to trigger a rebind.
        return newItem.equals(oldItem);
    }
}

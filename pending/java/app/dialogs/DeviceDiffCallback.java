package app.dialogs;

import app.dialogs.DeviceList.DeviceItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff rules for device list rows. Identity comes from DeviceItem.isSameDevice; content equality
 * comes from equals.
 */
public final class DeviceDiffCallback extends androidx.recyclerview.widget.h_2.f_2 {
    @Override
    public boolean a(Object oldItem, Object newItem) {
        // a delegates to isSameItem. Both arguments must be DeviceItem, or the cast throws.
        return isSameItem((DeviceItem) oldItem, (DeviceItem) newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return isSameContent((DeviceItem) oldItem, (DeviceItem) newItem);
    }

    public boolean isSameItem(final DeviceItem oldItem, final DeviceItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.isSameDevice(newItem);
    }

    public boolean isSameContent(final DeviceItem oldItem, final DeviceItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on DeviceItem.equals, so any field that changes the row must take part in equals
        // to trigger a rebind.
        return Intrinsics.areEqual(newItem, oldItem);
    }
}

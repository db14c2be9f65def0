/*
 * Holds five fixed UUIDs and two integer ids in static arrays behind static getters. Each getter
 * returns the array itself, not a copy, so a caller that writes an element changes what every
 * later caller sees.
 */
package app.glide;

import java.util.UUID;

public abstract class AppConstants {
    private static final UUID[] uuids = new UUID[] {
            UUID.fromString("46796d94-9aa1-4aa8-b8c9-67e524c59e04"),
            UUID.fromString("46796d95-9aa1-4aa8-b8c9-67e524c59e04"),
            UUID.fromString("46796d96-9aa1-4aa8-b8c9-67e524c59e04"),
            UUID.fromString("46796d97-9aa1-4aa8-b8c9-67e524c59e04"),
            UUID.fromString("46796d98-9aa1-4aa8-b8c9-67e524c59e04")
    };

    private static final Integer[] manufacturerIds = new Integer[] {17544, 17561};
    private static final String suffix = "_B";

    public static final UUID[] getUuids() {
        return uuids;
    }

    public static final Integer[] getManufacturerIds() {
        return manufacturerIds;
    }

}

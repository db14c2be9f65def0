/*
 * Contract for reporting a selected menu item with a Bundle of extras.
 */
package app.dialogs;

import android.os.Bundle;

public interface MainMenuListener {

    enum MenuItem {
        NEW_GAME, SETTINGS, HOST_GAME, JOIN_GAME
    }

    void onMenuItemSelected(MenuItem menuItem, Bundle extras);
}

/*
 * Owner type that SavedStateController attaches to; it redeclares the registry getter from
 * SavedStateRegistryOwner.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends SavedStateRegistryOwner {
    SavedStateRegistry getSavedStateRegistry();
}

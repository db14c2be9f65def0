/*
 * Owns a SavedStateRegistry for one SavedStateOwner and moves it through the owner's lifecycle.
 * The Companion builds instances. performAttach, allowed only while the lifecycle is INITIALIZED,
 * registers a Recreator observer and attaches the registry. performRestore hands a saved Bundle to
 * the registry before the owner reaches STARTED, and attaches first if that has not happened yet.
 * performSave writes the registry's state into an outgoing Bundle.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

import java.util.Objects;

public final class SavedStateController {
    private final SavedStateOwner owner;

    private final SavedStateRegistry registry;

    /**
     * Set by performAttach, so performRestore can attach on demand instead of needing a separate
     * attach call.
     */
    private boolean restored;

    public static final Companion Companion = new Companion();

    private SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.registry = new SavedStateRegistry();
    }

    public static final SavedStateController create(SavedStateOwner savedStateOwner) {
        return Companion.create(savedStateOwner);
    }

    public final SavedStateRegistry getSavedStateRegistry() {
        return this.registry;
    }

    public final void performAttach() {
        final Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.registry.performAttach$savedstate_release(lifecycle);
        this.restored = true;
    }

    public final void performRestore(Bundle bundle) {
        if (!this.restored) {
            performAttach();
        }
        final Lifecycle lifecycle = this.owner.getLifecycle();
        // isAtLeast(STARTED) covers both STARTED and RESUMED, so restoring must happen while the
        // owner is still INITIALIZED or CREATED.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
        }
        this.registry.performRestore$savedstate_release(bundle);
    }

    public final void performSave(Bundle bundle) {
        Objects.requireNonNull(bundle, "outBundle");
        this.registry.performSave(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        public final SavedStateController create(SavedStateOwner savedStateOwner) {
            // A null owner is rejected here because attach and restore both read its lifecycle.
            Objects.requireNonNull(savedStateOwner, "owner");
            return new SavedStateController(savedStateOwner);
        }
    }
}

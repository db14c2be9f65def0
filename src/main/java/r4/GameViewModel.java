package r4;

import androidx.lifecycle.ViewModel;

/**
 * Outlives a recreated game screen: tells it whether this is its first start.
 */
public class GameViewModel extends ViewModel {
    /**
     * Starts false and, unlike the screen's own fields, survives a configuration change along with
     * the ViewModel.
     */
    public boolean initialized;
}

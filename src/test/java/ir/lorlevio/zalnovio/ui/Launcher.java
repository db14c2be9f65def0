package ir.lorlevio.zalnovio.ui;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: Robolectric brings up MainApplication and the launcher
 * activity, and a picture of the screen goes to the file named by -Dscreenshot (default
 * target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        // The exit code is 0 only when the test passed, so a calling script can check it.
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        GameActivity activity = GameScreen.start();
        // A relative path resolves against the working directory.
        String file = System.getProperty("screenshot", "target/screenshot.png");
        GameScreen.screenshot(activity.getWindow().getDecorView(), file);
        System.out.println("screenshot: " + file);
    }
}

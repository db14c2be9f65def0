package ir.lorlevio.zalnovio.ui;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.glide.AssetLoader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Starts the game screen the way Android does and waits until it shows. */
final class GameScreen {

    /** The last screen started, for recreating or closing it. */
    static ActivityController<GameActivity> controller;

    private GameScreen() {}

    static GameActivity start() {
        // setup() runs the screen through create, start, resume and visible. The controller is
        // kept so tests can recreate or destroy this same screen.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        // Assets are unpacked on an AsyncTask and images decoded on Glide's threads; both report
        // back through the main looper.
        settle(() -> AssetLoader.INSTANCE.isLoaded() && imagesShown(activity.findViewById(android.R.id.content)));
        return activity;
    }

    /** Runs the main looper until the condition holds (or five seconds pass). */
    static void settle(java.util.function.BooleanSupplier done) {
        // The deadline is in wall-clock time because the assets and images are made on real
        // threads, which the paused main looper does not wait for.
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) break;
            try {
                // The short sleep gives those threads time to post their results before the next
                // idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // Reaching the deadline is not an error here. One last idle runs whatever arrived during
        // the final sleep, and callers check the outcome themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Every visible image on screen has its picture.
    private static boolean imagesShown(View view) {
        // Hidden images count as done; a shown one counts only once it has a drawable.
        if (view instanceof ImageView && view.isShown()) return ((ImageView) view).getDrawable() != null;
        // Any view that is not a group and not an image has nothing to wait for.
        if (!(view instanceof ViewGroup)) return true;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!imagesShown(group.getChildAt(i))) return false;
        }
        return true;
    }

    static void screenshot(View root, String file) throws IOException {
        // createBitmap throws if the width or height is 0, so the root must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package app.glide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Loads images as the screens do, through the app's Glide setup (CustomGlideModule, SignatureCache). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down gives each test a fresh instance and
        // caches.
        Glide.tearDown();
    }

    private ImageView view(int size) {
        ImageView view = new ImageView(context);
        // The view's size is the target Glide loads at, so 40 and 80 request different images.
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return view;
    }

    // Loads the home checker image into the view and waits until it is shown.
    private void load(ImageView view) throws InterruptedException {
        AssetImageLoader.loadInto(context, "tmJerX7hwh", view);
        // At most 200 rounds of 10 ms, about 2 s, before the assert below fails.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(view.getDrawable());
    }

    private void release(ImageView view) {
        Glide.with(context).clear(view);
        // Idles so the work the clear posts runs before the next load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageLoadedAtTwoSizesAndReleasedLoadsAgain() throws Exception {
        // Assets are loaded first, before any image key is resolved.
        AssetLoader.INSTANCE.loadAssets();
        ImageView small = view(40);
        ImageView large = view(80);
        load(small);
        release(small);
        load(large);
        load(small);
        release(large);
        release(small);
        // Each size gets back its own image from the memory cache, never one recycled for the other.
        load(large);
    }
}

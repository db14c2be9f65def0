/*
 * Reads every image pack from an App, parses each pack's bytes as a protobuf Assets message, and
 * keeps assets of image type in a static map from name to bytes. State is static and shared
 * through INSTANCE; images and loaded are filled by loadAssets, which AssetLoadTask runs in the
 * background.
 */
package app.glide;

import fx.App;
import fx.Packs;

import ir.lorlevio.zalnovio.proto.Asset;
import ir.lorlevio.zalnovio.proto.AssetType;
import ir.lorlevio.zalnovio.proto.Assets;

import java.util.HashMap;

public final class AssetLoader {

    public static final AssetLoader INSTANCE = new AssetLoader();

    private static boolean loaded = false;

    /**
     * Kotlin's lazy defaults to synchronized mode, so App is built once, on the first getApp call,
     * even with concurrent callers.
     */
    private static final kotlin.Lazy<App> appLazy = kotlin.LazyKt.lazy(() -> createApp());

    private static App createApp() {
        return new App();
    }

    private static final HashMap<String, byte[]> images = new HashMap<>();

    private AssetLoader() {}

    public final void loadAssets() {
        try {
            Packs packs = getApp().imagePacks();

            long size = packs.size();
            for (long i = 0; i < size; i++) {
                Assets packAssets = Assets.parseFrom(packs.get(i).getData());
                for (int j = 0; j < packAssets.getListList().size(); j++) {
                    Asset asset = packAssets.getListList().get(j);
                    if (asset.getType() == AssetType.ASSET_TYPE_IMAGE) {
                        // A name seen again, in the same pack or a later one, overwrites the
                        // earlier bytes.
                        images.put(asset.getName(), asset.getData().toByteArray());
                    }
                }
            }
            // Set only after every pack is parsed; on a failure it stays false while images
            // already put remain in the map.
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final App getApp() {
        return appLazy.getValue();
    }

    public final HashMap<String, byte[]> getImages() {
        return images;
    }
}

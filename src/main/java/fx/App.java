/*
 * Reads every PNG under the assets folder images/ into one serialized Assets message and returns
 * it as the single Pack of a new Packs. Each instance takes a reference number from Fx.newRefnum
 * and registers it with Seq; init and destroy do nothing.
 */
package fx;

import android.content.res.AssetManager;

import base.BaseApplication;

import com.google.protobuf.ByteString;

import go.Seq;

import ir.lorlevio.zalnovio.proto.Asset;
import ir.lorlevio.zalnovio.proto.AssetType;
import ir.lorlevio.zalnovio.proto.Assets;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * The app's resources: the image packs the game draws with.
 */
public final class App implements Seq.Proxy
{
    static { Fx.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    App(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public App() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static int __New() { return Fx.newRefnum(); }

    public void init() {}

    /**
     * The image packs: one Pack holding a serialized Assets message with an IMAGE asset for every
     * PNG under the app's assets folder images/, named by its file name without ".png".
     */
    public fx.Packs imagePacks() {
        AssetManager assets = BaseApplication.getContext().getAssets();
        Assets.Builder list = Assets.newBuilder();
        try {
            // assets.list gives bare entry names, so each name is opened again with the images/
            // prefix, and names not ending in .png are skipped.
            for (String file : assets.list("images")) {
                if (!file.endsWith(".png")) continue;
                try (InputStream in = assets.open("images/" + file)) {
                    // The name drops the last four characters, so "board.png" becomes "board"; the
                    // whole file is read into the asset's data.
                    list.addList(Asset.newBuilder()
                            .setType(AssetType.ASSET_TYPE_IMAGE)
                            .setName(file.substring(0, file.length() - 4))
                            .setData(ByteString.readFrom(in)));
                }
            }
        } catch (IOException e) {
            // A failure while listing or reading any file ends the whole call with an unchecked
            // exception, so no partial set of packs is returned.
            throw new UncheckedIOException(e);
        }
        Pack pack = new Pack();
        pack.setData(list.build().toByteArray());
        // Packs(0) starts with no slots, so insert puts the only pack at index 0.
        Packs packs = new Packs(0);
        packs.insert(pack);
        return packs;
    }

    public void destroy() {}

    /**
     * No field is compared, so any two App objects are equal; hashCode returns one fixed value to
     * match.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof App)) {
            return false;
        }
        App that = (App)o;
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("App").append("{");
        b.append("}");
        return b.toString();
    }
}

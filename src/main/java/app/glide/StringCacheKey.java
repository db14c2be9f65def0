/*
 * Glide cache key built from one string: equality, hashing and the disk cache digest all use it,
 * so two keys with the same text hit the same cache entries.
 */
package app.glide;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringCacheKey implements Key {
    /**
     * Must be non-null: equals, hashCode and updateDiskCacheKey all call methods on it.
     */
    String key;

    public StringCacheKey (String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StringCacheKey) {
            return key.equals(((StringCacheKey) obj).key);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // UTF-8 is fixed so the digest does not depend on the platform charset.
        messageDigest.update(key.getBytes(StandardCharsets.UTF_8));
    }
}

package app.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.LruResourceCache

class SignatureCache(size: Long) : LruResourceCache(size) {

    /**
     * Returns the signature held by a Glide EngineKey, read through reflection,
     * or the key itself when it is not an EngineKey or the field cannot be read.
     */
    private fun unwrapSignature(key: Key): Key {
        return try {
            val cls = Class.forName("com.bumptech.glide.load.engine.EngineKey")
            if (cls.isInstance(key)) {
                val field = cls.getDeclaredField("signature")
                field.isAccessible = true
                field.get(key) as Key
            } else key
        } catch (_: ClassNotFoundException) {
            key
        } catch (_: NoSuchFieldException) {
            key
        } catch (_: IllegalAccessException) {
            key
        }
    }

    // Only entries whose signature is a StringCacheKey are handled by this cache.
    @Synchronized
    override fun remove(key: Key): Resource<*>? {
        val real = unwrapSignature(key)
        // Any key whose unwrapped signature is not a StringCacheKey misses here, so only requests
        // signed with a StringCacheKey can be served from this cache, and only with a resource
        // made for their full key (the key includes the size).
        return if (real is StringCacheKey) super.remove(key) else null
    }

    @Synchronized
    override fun put(key: Key, resource: Resource<*>?): Resource<*>? {
        val real = unwrapSignature(key)
        // Entries are stored under the full key, so one image at two sizes keeps two entries;
        // keys not signed with a StringCacheKey are not stored and null is returned.
        return if (real is StringCacheKey) super.put(key, resource) else null
    }

    companion object {
        @JvmStatic
        fun getInstance(): SignatureCache? = instance
        @JvmStatic
        fun setInstance(cache: SignatureCache?) { instance = cache }
        private var instance: SignatureCache? = null

        @JvmStatic
        fun obtain(size: Long) = getOrCreate(size)
        // Size is used only when no instance exists yet; later calls return the existing cache and
        // ignore the argument.
        fun getOrCreate(size: Long): SignatureCache {
            if (getInstance() == null) {
                setInstance(SignatureCache(size))
            }
            return getInstance()!!
        }
    }
}

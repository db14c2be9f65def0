/*
 * Loads image assets with Glide, using a cache signature built from the asset name and an optional
 * suffix. The callback entry points and awaitAsset all end in loadWithCallback, which preloads at
 * original size and reports one drawable or null. loadAssetList chains awaitAsset over an array.
 * The loadInto variants instead hand the request straight to an ImageView. Both paths read the
 * source from AssetLoader.INSTANCE.images and do nothing with Glide when the context is not alive.
 */
package app.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class AssetImageLoader {

    companion object {

        @JvmStatic
        fun loadWithSuffix(context: Context, assetName: String, suffix: String?, callback: DrawableCallback) =
            loadWithCallback(context, assetName, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, suffix, callback)

        @JvmStatic
        fun loadAsset(context: Context, assetName: String, callback: DrawableCallback) =
            loadWithCallback(context, assetName, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, null, callback)

        /**
         * Suspends until the callback fires and returns its drawable, which is null when the
         * context was not alive or the load failed.
         */
        @JvmStatic
        suspend fun awaitAsset(context: Context, assetName: String, suffix: String?): Drawable? =
            suspendCoroutine { cont ->
                loadWithSuffix(context, assetName, suffix, object : DrawableCallback {
                    override fun onDrawable(drawable: Drawable?) {
                        // Resumes exactly once, because every path in loadWithCallback calls
                        // onDrawable exactly once.
                        cont.resume(drawable)
                    }
                })
            }

        // Loads the assets one after another, then reports all results at once.
        @JvmStatic
        fun loadAssetList(context: Context, assetList: Array<String>, suffix: String?, callback: ListCallback) {
            // Each await finishes before the next starts, so results keep the order of assetList.
            // A failed asset holds a null slot. An empty array yields an empty list, and the
            // callback runs on the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                val results = mutableListOf<Drawable?>()
                assetList.forEach { n -> results += awaitAsset(context, n, suffix) }
                callback.onList(results)
            }
        }

        @JvmStatic
        fun loadWithCallback(
            context: Context,
            assetName: String,
            width: Int,
            height: Int,
            suffix: String?,
            callback: DrawableCallback
        ) {
            // The callback still fires, once, with null here, which keeps the single-call contract
            // that awaitAsset depends on.
            if (!UiUtils.isContextAlive(context)) {
                callback.onDrawable(null)
                return
            }
            val data = AssetLoader.INSTANCE.images[assetName]
            // The signature joins name and suffix. For example, "logo" with suffix "dark" gives
            // "logo-dark", and a null suffix gives just "logo". Different suffixes therefore never
            // share a cached result.
            Glide.with(context)
                .asDrawable().load(data)
                .signature(StringCacheKey("$assetName${suffix?.let { "-$it" } ?: ""}"))
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.onDrawable(resource)
                        // Returning true marks the event as handled by this listener, so the
                        // result reaches the caller only through the callback.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // A failure is reported as a null drawable rather than an exception. The
                        // stack trace is only printed.
                        callback.onDrawable(null)
                        return true
                    }
                })
                .preload(width, height)
        }

        @JvmStatic
        fun loadInto(context: Context, assetName: String, view: ImageView) =
            loadIntoWithSuffix(context, assetName, view)

        @JvmStatic
        @JvmOverloads
        fun loadIntoWithSuffix(
            context: Context,
            assetName: String,
            view: ImageView,
            suffix: String? = null
        ) {
            // Unlike loadWithCallback, a dead context returns silently here, and the view keeps
            // whatever it showed.
            if (!UiUtils.isContextAlive(context)) {
                return
            }
            val data = AssetLoader.INSTANCE.images[assetName]
            // A drawable, as every other request; the cache holds one entry per image, size and type.
            Glide.with(context)
                .asDrawable().load(data)
                .signature(StringCacheKey("$assetName${suffix?.let { "-$it" } ?: ""}"))
                .into(view)
        }
    }
}

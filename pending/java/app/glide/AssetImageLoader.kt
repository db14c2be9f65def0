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

        fun loadWithSuffix(context: Context, assetName: String, suffix: String?, callback: DrawableCallback) =
            loadWithCallback(context, assetName, Int.MIN_VALUE, Int.MIN_VALUE, suffix, callback)

        fun loadAsset(context: Context, assetName: String, callback: DrawableCallback) =
            loadWithCallback(context, assetName, Int.MIN_VALUE, Int.MIN_VALUE, null, callback)

        suspend fun awaitAsset(context: Context, assetName: String, suffix: String?): Drawable? =
            suspendCoroutine { cont ->
                loadWithSuffix(context, assetName, suffix, object : DrawableCallback {
                    override fun onLoaded(drawable: Drawable?) {
                        // Resumes exactly once, because every path in loadWithCallback calls
                        // onLoaded exactly once.
                        cont.resume(drawable)
                    }
                })
            }

        // Loads the assets one after another, then reports all results at once.
        fun loadAssetList(context: Context, assetList: Array<String>, suffix: String?, callback: DrawableListCallback) {
            // The scope is not kept, so nothing cancels this job once it has started.
            CoroutineScope(Dispatchers.c()).launch {
                val res = mutableListOf<Drawable?>()
                // Each await finishes before the next asset starts, so the list keeps the order of
                // assetList and holds null for each asset that failed.
                assetList.forEach { n -> res += awaitAsset(context, n, suffix) }
                callback.onLoaded(res)
            }
        }

        fun loadWithCallback(
            context: Context,
            assetName: String,
            width: Int,
            height: Int,
            suffix: String?,
            callback: DrawableCallback
        ) {
            // A dead context still gets a null callback, so awaiting callers are never left
            // suspended.
            if (UiUtils.isContextAlive(context).not()) {
                callback.onLoaded(null)
                return
            }
            val data = AssetLoader.images[assetName]
            Glide.t(context)
                .n().D0(data)
                .d0(StringCacheKey("$assetName${suffix?.let { "-$it" } ?: ""}"))
                .A0(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.onLoaded(resource)
                        // Returning true means the listener has handled the result, so Glide does
                        // not also pass it to the target.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        callback.onLoaded(null)
                        return true
                    }
                })
                .G0(width, height)
        }

        fun loadInto(context: Context, assetName: String, view: ImageView) =
            loadIntoWithSuffix(context, assetName, view)

        fun loadIntoWithSuffix(
            context: Context,
            assetName: String,
            view: ImageView,
            suffix: String? = null
        ) {
            // No callback exists here, so a dead context simply skips the load.
            if (UiUtils.isContextAlive(context).not()) {
                return
            }
            val data = AssetLoader.images[assetName]
            Glide.t(context)
                .m().D0(data)
                .d0(StringCacheKey("$assetName${suffix?.let { "-$it" } ?: ""}"))
                .y0(view)
        }
    }
}

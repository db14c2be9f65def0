/*
 * Shows two dice side by side and animates them by swapping random face images on a timer. The
 * loader callback fills the drawable list and only then creates both image views. startRolling
 * runs a main-thread coroutine that redraws the dice each frameDelay milliseconds until
 * stopRolling or detaching cancels it.
 */
package j4

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.glide.AssetImageLoader
import app.glide.ListCallback

class DiceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        val diceSize: Int,
        val padding: Int
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Delay between frames in milliseconds, read on each pass, so a change applies from the next
     * frame.
     */
    var frameDelay: Long = 100

    private val drawables: MutableList<Drawable> = mutableListOf()
    private val diceViews = mutableListOf<ImageView>()

    private var rolling = false

    private val scope = CoroutineScope(Dispatchers.Main)
    private var rollJob: Job? = null

    init {
        AssetImageLoader.loadAssetList(
            context,
            (1..6).map { getResourceName(it) }.toTypedArray(),
            "rolling",
            object : ListCallback {
                override fun onList(drawableList: List<Drawable?>) {
                    for (d in drawableList) {
                        if (d == null) {
                            // A null entry ends the callback before any die is created, so rolling
                            // then only loops on delay without drawing.
                            return
                        }
                        drawables.add(d)
                    }
                    repeat(2) {
                        val dice = ImageView(context)
                        dice.layoutParams = LayoutParams(diceSize, diceSize)
                        dice.scaleType = ImageView.ScaleType.FIT_XY
                        dice.setImageDrawable(drawables[0])
                        addView(dice)
                        diceViews.add(dice)
                    }
                }
            }
        )
    }

    private fun getResourceName(i: Int) = when (i) {
        1 -> "PjftYWYj4S"
        2 -> "cBYJYg9HHP"
        3 -> "bf259MgSyM"
        4 -> "JCwhZd2Ht9"
        5 -> "HNIg2vC7WL"
        6 -> "4KFyfNb4wR"
        else -> ""
    }

    fun startRolling() {
        visibility = View.VISIBLE
        // The flag keeps a repeat call from launching a second loop, though visibility is still
        // set each time.
        if (rolling) return
        rolling = true
        rollJob?.cancel()
        rollJob = scope.launch {
            while (true) {
                for (dv in diceViews) {
                    dv.setImageDrawable(drawables.random())
                }
                // delay suspends instead of blocking the main thread, and it is where cancel ends
                // the loop.
                delay(frameDelay)
            }
        }
    }

    fun stopRolling() {
        visibility = View.INVISIBLE
        if (!rolling) return
        rolling = false
        rollJob?.cancel()
        rollJob = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRolling()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each die sits diceSize + padding right of the previous one: with diceSize 60 and padding
        // 10, the second spans 70 to 130.
        diceViews.forEachIndexed { index, diceView ->
            diceView.layout(
                (diceSize + padding) * index, 0,
                (diceSize + padding) * index + diceSize, diceSize
            )
        }
    }
}

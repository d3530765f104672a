package app.wellanor.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener for the success image of the wallet screens (kind 0: update success, kind 1:
 * creation success). An animated image plays once; both callbacks return false, so Glide still
 * puts the image (or the failure) in place itself.
 */
class LayerTypeHandler(private val kind: Int) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (resource as? GifDrawable)?.setLoopCount(1)
        return false
    }
}

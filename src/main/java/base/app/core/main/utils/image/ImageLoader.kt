package base.app.core.main.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The app's image loader: with() fixes the context and the placeholder and error drawables, load()
 * takes the image address, into() starts the load into the view through Glide.
 */
class ImageLoader private constructor(
    private val context: Context,
    private val placeholderRes: Int,
    private val errorRes: Int
) {
    private var source: Any? = null

    fun load(source: Any?): ImageLoader {
        this.source = source
        return this
    }

    fun into(imageView: ImageView) {
        Glide.with(context).load(source).placeholder(placeholderRes).error(errorRes).into(imageView)
    }

    companion object {
        @JvmStatic
        fun with(context: Context, placeholderRes: Int, errorRes: Int): ImageLoader =
            ImageLoader(context, placeholderRes, errorRes)
    }
}

package app.notify

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * Glide image requests with a placeholder shown while loading and a drawable shown on failure;
 * load() takes the image address and into() starts the load into the view. The callers name the
 * same request request(), with() and createRequest().
 */
object ImageLoader {
    @JvmStatic
    fun request(context: Context, placeholder: Int, error: Int): RequestBuilder<Drawable> =
        Glide.with(context).asDrawable().apply(RequestOptions().placeholder(placeholder).error(error))

    @JvmStatic
    fun with(context: Context, placeholder: Int, error: Int): RequestBuilder<Drawable> =
        request(context, placeholder, error)

    @JvmStatic
    fun createRequest(context: Context, placeholder: Int, error: Int): RequestBuilder<Drawable> =
        request(context, placeholder, error)
}

package app.notify

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/** Glide image requests with a placeholder shown while loading and a drawable shown on failure. */
object ImageLoader {
    @JvmStatic
    fun request(context: Context, placeholder: Int, error: Int): RequestBuilder<Drawable> =
        Glide.with(context).asDrawable().apply(RequestOptions().placeholder(placeholder).error(error))
}

package shared.app.core.common.util.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/** Glide requests for remote icons, with the app's placeholder and error drawables. */
object ImageRequests {

    /** A drawable request bound to [context] that shows [placeholderRes] while loading and [errorRes] on failure. */
    @JvmStatic
    fun create(context: Context, @DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int): RequestBuilder<Drawable> =
        Glide.with(context)
            .asDrawable()
            .apply(RequestOptions().placeholder(placeholderRes).error(errorRes))
}

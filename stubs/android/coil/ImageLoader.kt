// Stand-in for Coil's ImageLoader (coil-base's resources break this build's aapt step); enqueue() hands the request to Glide.
package coil

import android.content.Context
import coil.request.ImageRequest

fun interface ImageLoader {

    fun enqueue(request: ImageRequest)

    class Builder(context: Context) {
        private val context: Context = context.applicationContext ?: context

        /** Adds decoders and other components; the stand-in keeps none of them. */
        fun components(builder: ComponentRegistry.Builder.() -> Unit): Builder {
            ComponentRegistry.Builder().builder()
            return this
        }

        fun build(): ImageLoader {
            val appContext = context
            return ImageLoader { request ->
                if (request.target != null) {
                    com.bumptech.glide.Glide.with(appContext).load(request.data).into(request.target.view)
                }
            }
        }
    }
}

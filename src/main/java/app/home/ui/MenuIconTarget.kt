/*
 * Glide target that shows a loaded picture drawable as a menu item's icon at the given width and
 * height. When a load starts or is cleared, the drawable passed in becomes the icon instead.
 */
package app.home.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget(val item: MenuItem, width: Int, height: Int) : CustomTarget<PictureDrawable>(width, height) {

    override fun onResourceReady(resource: PictureDrawable, transition: Transition<in PictureDrawable>?) {
        item.setIcon(resource)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        item.setIcon(drawable)
    }

    override fun onLoadStarted(drawable: Drawable?) {
        super.onLoadStarted(drawable)
        item.setIcon(drawable)
    }
}

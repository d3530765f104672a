package app.home.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.MenuItem
import target.ImageTarget

class MenuIconTarget(val item: MenuItem, width: Int, height: Int) : ImageTarget<PictureDrawable>(width, height) {

    override fun onResourceReady(resource: PictureDrawable) {
        item.setIcon(resource)
    }

    /**
     * Placeholder and cleared drawables may be null, which leaves the item without an icon.
     */
    override fun onLoadCleared(drawable: Drawable?) {
        item.setIcon(drawable)
    }

    override fun onLoadStarted(drawable: Drawable?) {
        item.setIcon(drawable)
    }
}

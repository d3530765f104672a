package app.viewcompat

import android.content.ClipData
import android.view.ContentInfo

/** Read access to content being inserted into a view (paste, drag and drop, keyboard). */
interface ContentInfoSource {
    fun getClip(): ClipData

    fun getFlags(): Int

    fun getSource(): Int

    fun getWrapped(): ContentInfo
}

package resources

import com.zalmevex.africa.selfcare.utils.AppResources

/** Reads string resources by id from the app's current resources. */
object StringResourceKeysHolder {
    @JvmStatic
    fun get(id: Int): String = AppResources.resources.getString(id)

    /** The key (resource entry name) of a string id, as the label maps use it: keys[id]. */
    val keys: Keys get() = Keys

    object Keys {
        operator fun get(id: Int): String = AppResources.resources.getResourceEntryName(id)
    }
}

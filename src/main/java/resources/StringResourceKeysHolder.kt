package resources

import com.zalmevex.africa.selfcare.utils.AppResources

/** Reads string resources by id from the app's current resources. */
object StringResourceKeysHolder {
    @JvmStatic
    fun get(id: Int): String = AppResources.resources.getString(id)
}

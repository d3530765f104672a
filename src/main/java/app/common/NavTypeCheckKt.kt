/*
 * Confirms that a parsed navigation type agrees with the type expected for an XML value.
 */
package app.common

import android.util.TypedValue
import app.text.BuilderUtils
import app.ui.callbacks.NavType
import org.xmlpull.v1.XmlPullParserException

object NavTypeCheckKt {
    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun checkNavType(
        value: TypedValue,
        navType: NavType?,
        expectedNavType: NavType,
        typeName: String?,
        foundType: String,
    ): NavType {
        // Compared by identity. A null navType yields expectedNavType, a different instance throws
        // with both type names and value.data, and the same instance is returned unchanged.
        if (navType != null && navType !== expectedNavType) {
            throw XmlPullParserException(
                BuilderUtils.builderOf("Type is ", typeName, " but found ", foundType, ": ").append(value.data).toString(),
            )
        }
        return navType ?: expectedNavType
    }
}

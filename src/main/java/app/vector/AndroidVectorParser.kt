/*
 * Wraps an XmlResourceParser while vector attributes are read. readFloat takes a float from a
 * TypedArray only when the XML names that attribute, and every read ORs the array's changing
 * configurations into config. Equality and hash use only the parser and config. floatStack, a
 * ConfigBundleCarrier that starts with a 64-float array, is left out of both.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.config.ConfigBundleCarrier
import app.elements.StringBuilderHelper
import app.util.AttrUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(xmlResourceParser: XmlResourceParser) {
    @JvmField
    val xmlParser: XmlPullParser = xmlResourceParser

    @JvmField
    var config: Int = 0

    @JvmField
    val floatStack: ConfigBundleCarrier

    init {
        val stack = ConfigBundleCarrier()
        stack.values = FloatArray(64)
        floatStack = stack
    }

    fun readFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // When the attribute is absent, defaultValue is returned without reading typedArray, but
        // the configuration flags are still merged.
        val value = if (AttrUtils.hasAttribute(xmlParser, name)) typedArray.getFloat(index, defaultValue) else defaultValue
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(flags: Int) {
        // Flags only accumulate: 0x1 followed by 0x4 leaves 0x5, and nothing here clears them.
        config = flags or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        val parserHash = xmlParser.hashCode() * 31
        return config.hashCode() + parserHash
    }

    override fun toString(): String {
        return StringBuilderHelper.appendEnd(StringBuilder("AndroidVectorParser(xmlParser=").append(xmlParser).append(", config="), config, ')')
    }
}

/*
 * Wraps an XmlResourceParser and collects the changing-configuration bits of each TypedArray
 * passed to getNamedFloat into config. getNamedFloat returns the default when the XML lacks the
 * attribute. equals and hashCode compare only xmlParser and config.
 */
package app.vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import k.ActivityViewModelHolder
import resources.ItemConsumer

internal class AndroidVectorParser(
    @JvmField val xmlParser: XmlResourceParser,
) {
    @JvmField
    var config: Int = 0

    /**
     * Holds a 64-slot FloatArray in target. It plays no part in equals, hashCode or toString.
     */
    @JvmField
    val floatHolder:
        ActivityViewModelHolder =
        ActivityViewModelHolder().also {
            it.target =
                FloatArray(64)
        }

    fun getNamedFloat(
        typedArray: TypedArray,
        attrName: String,
        attrId: Int,
        defaultValue: Float,
    ): Float {
        val keyFound = ItemConsumer.hasAttribute(xmlParser, attrName)
        val value = if (keyFound) {
            typedArray.getFloat(attrId, defaultValue)
        } else {
            defaultValue
        }
        // The bits are merged even when the default value is returned.
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(i: Int) {
        // OR keeps earlier bits: config 0x1 followed by addConfig(0x4) gives 0x5, and repeating a
        // bit changes nothing.
        this.config = i or this.config
    }

    override fun toString() = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"

    /**
     * config is mutable, so the hash changes after addConfig.
     */
    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        val androidVectorParser = other
        if (xmlParser != androidVectorParser.xmlParser ||
            config != androidVectorParser.config
        ) {
            return false
        }
        return true
    }
}

package resources

import org.xmlpull.v1.XmlPullParser

/**
 * Attribute lookups on the XML of a resource being inflated.
 */
object ItemConsumer {

    private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

    /**
     * Whether the current tag of [parser] sets the android: attribute [attrName].
     */
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean =
        parser.getAttributeValue(ANDROID_NAMESPACE, attrName) != null
}

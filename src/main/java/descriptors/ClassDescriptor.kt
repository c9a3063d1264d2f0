/*
 * Keeps the parts of each element in parallel arrays, so element i's name, descriptor, annotations
 * and optionality all sit at index i, and the arrays must be equally long. A name is mapped back
 * to its index through a map built once at construction.
 */
package descriptors

import app.advertiser.SwitchFunction
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * A built serial descriptor of a class: its name, kind, and its elements by index (name,
 * descriptor, annotations, optionality). Printed as "Name(element: ElementName, ...)".
 */
class ClassDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    val elementNames: Array<String>,
    val elementDescriptors: Array<SerialDescriptor>,
    private val elementAnnotations: Array<List<Annotation>>,
    private val elementOptionality: BooleanArray,
    override val annotations: List<Annotation> = emptyList(),
) : SerialDescriptor {

    /**
     * For names ["id", "name"] this gives {id=0, name=1}; with a repeated name, associate keeps
     * the last index.
     */
    private val indices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }

    override val elementsCount: Int
        get() = elementNames.size

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * A name not in the class gives CompositeDecoder.UNKNOWN_NAME rather than throwing, so the
     * decoder decides what to do with it.
     */
    override fun getElementIndex(name: String): Int = indices[name] ?: kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassDescriptor) return false
        // Annotations and optionality are left out of equality.
        return serialName == other.serialName && kind == other.kind &&
            elementNames.contentEquals(other.elementNames) &&
            elementDescriptors.contentEquals(other.elementDescriptors)
    }

    /**
     * Uses only the name and element names, both compared in equals, so equal descriptors hash
     * alike.
     */
    override fun hashCode(): Int = 31 * serialName.hashCode() + elementNames.contentHashCode()

    override fun toString(): String {
        val render = SwitchFunction(this, 12)
        return (0 until elementsCount).joinToString(", ", "$serialName(", ")") { render.invoke(it) as String }
    }
}

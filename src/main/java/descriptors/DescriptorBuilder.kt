package descriptors

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * The builder a class serial descriptor is filled in with: its elements, in order, and its
 * annotations.
 */
typealias DescriptorBuilder = ClassSerialDescriptorBuilder

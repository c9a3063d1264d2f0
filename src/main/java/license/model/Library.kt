package license.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Third-party library information with its licenses.
 */
@Serializable
@SerialName("it.mivenia.android.privacy.data.model.Library")
@ConsistentCopyVisibility
data class Library private constructor(
  val groupId: String = "",
  val artifactId: String = "",
  val version: String = "",
  val name: String = "",
  val spdxLicenses: List<License> = emptyList(),
  val unknownLicenses: List<License> = emptyList(),
) {
  constructor(unknownLicenses: List<License>) :
    this("", "", "", "OpenStreetMap", emptyList(), unknownLicenses)

  /** The licenses to show, each a [License]: the SPDX ones, else the unknown ones. */
  @kotlinx.serialization.Transient
  val entries: Lazy<Any?> = lazy(LazyValueSupplier(this, 3))

  /** The library's key without its version, "group:artifact". */
  @kotlinx.serialization.Transient
  val description: Lazy<Any?> = lazy(LazyValueSupplier(this, 2))

  /** The library's coordinates, "group:artifact:version". */
  @kotlinx.serialization.Transient
  val coordinates: Lazy<Any?> = lazy(LazyValueSupplier(this, 1))
}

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
}

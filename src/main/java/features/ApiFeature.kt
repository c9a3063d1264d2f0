package features

/**
 * One feature a Play services API reports as available, such as "get_current_location", with the
 * version the service implements. Services older than per-feature versions only report
 * [oldVersion]; [version] then falls back to it.
 */
class ApiFeature(
    val name: String,
    private val oldVersion: Int,
    private val newVersion: Long,
) {

    /**
     * The version of this feature; -1 in [newVersion] means the service only sent [oldVersion].
     */
    fun version(): Long = if (newVersion == -1L) oldVersion.toLong() else newVersion

    override fun toString(): String = "ApiFeature(name=$name, version=${version()})"
}

package listing

/**
 * Fixed tables used when mapping listings.
 */
object ListingConstants {

    /**
     * The agency phone fields read when the agency has no phones list: the agency [param] holding
     * the number, the label [type] shown for it and the [key] it is reported under.
     */
    @JvmField
    val PHONE_FIELDS: List<Map<String, String>> = listOf(
        mapOf("param" to "telefono", "type" to "fisso", "key" to "tel"),
        mapOf("param" to "cellulare", "type" to "cellulare", "key" to "cell"),
        mapOf("param" to "telefonoVirtuale", "type" to "virtuale", "key" to "vTel"),
        mapOf("param" to "numeroVerde", "type" to "numero verde", "key" to "green-phones"),
    )
}

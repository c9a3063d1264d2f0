package sensor

/** Count helpers for values that may be missing: a missing count reads as zero. */
object DimensUtilsHolder {

    /** [value], or zero when it is null. */
    @JvmStatic
    fun toPixels(value: Int?): Int = util.DimensUtils.orZero(value)
}

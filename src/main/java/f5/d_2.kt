package f5

/** Is given the location callback that an image load's owner watches; owners that track none ignore it. */
interface d_2 {
    fun o(target: com.google.android.gms.location.LocationCallback)
}

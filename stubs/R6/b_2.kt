// Stand-in for the parcel helper of Play services' Block Store client, which no served library
// exposes under this name: it holds the class loader its parcelables are read with.
package R6

/** The parcel helper of the restore-credential calls. */
object b_2 {

    /** The class loader the service's parcelables are read with. */
    @JvmField
    val a: ClassLoader? = b_2::class.java.classLoader
}

package camera

/** Told when a camera move starts, and whether it finished or was canceled. */
interface CameraCallback {

    fun onStart()

    /** The move finished. */
    fun onConfirm()

    fun onCancel()
}

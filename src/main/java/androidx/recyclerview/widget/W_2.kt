package androidx.recyclerview.widget

/** The plain snap helper: a scrolled list settles with the item nearest its centre centred. */
open class W_2 : LinearSnapHelper() {

    /** Attaches this snap helper to [recyclerView]; null detaches it. */
    fun a(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}

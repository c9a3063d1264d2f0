package app.controls

import android.view.View

/**
 * The map page of a listing's gallery before its map is shown: the map sits in a stub that is
 * inflated once, when the pager first settles on the page; [isInflated] records that it was.
 */
interface PickerSelectionState {

    /** True once the map stub has been inflated. */
    var isInflated: Boolean

    /** The views of the page. */
    val binding: StubBinding

    /** The page's map stub (a ViewStub). */
    interface StubBinding {
        val mapStub: View
    }
}

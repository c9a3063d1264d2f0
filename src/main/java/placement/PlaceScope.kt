package placement

import layoutnode.Coordinator

/**
 * The scope children are placed in; [introducesMotionFrameOfReference] when the parent moves its
 * children (such as a scrolling list), so their placement follows that motion.
 */
class PlaceScope(val introducesMotionFrameOfReference: Boolean = false) {

    companion object {
        /** Marks [placeable] as placed under a motion frame of reference when [scope] introduces one. */
        @JvmStatic
        fun beforePlace(scope: PlaceScope, placeable: Coordinator) {
            placeable.isPlacedUnderMotionFrameOfReference = scope.introducesMotionFrameOfReference
        }
    }
}

package zone2

import it.mivenia.android.utils.LockableBottomSheetBehavior

/** While true the sheet ignores touches and scrolls, so it stays where it is. */
internal var LockableBottomSheetBehavior<*>.locked: Boolean
    get() = !isEnabled
    set(value) {
        isEnabled = !value
    }

/** Whether the user can drag the sheet between its states. */
internal var LockableBottomSheetBehavior<*>.swipeEnabled: Boolean
    get() = isDraggable
    set(value) {
        isDraggable = value
    }

package app.animation

import sheet.SheetVisibility

/** Asked before a sheet moves to a new resting value; false keeps it where it is. */
typealias ConfirmChange = (SheetVisibility) -> Boolean

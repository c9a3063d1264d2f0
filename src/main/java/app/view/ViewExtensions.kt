package app.view

import android.view.View

/** The view with [id] among this view and its children, or null when there is none. */
fun View.findViewInChildren(id: Int): View? = findViewById(id)

/** The dimension [dimenRes] of this view in whole pixels, read on first use. */
fun View.resAsPixel(dimenRes: Int): Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }

package bars

import com.google.android.material.snackbar.ContentViewCallback

/** Animates the content of a [TransientBar] in and out (Material's [ContentViewCallback]). */
interface BarContentCallback : ContentViewCallback

package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Walks the child views [group] has now, first to last. */
class DismissEvent(group: ViewGroup) : Iterator<View> by group.children.iterator()

package telviro

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lays the time slots out in a vertical grid of [spanCount] columns; [SpacingItemDecoration]
 * spaces the cells only under a grid manager.
 */
class TimeSlotLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)

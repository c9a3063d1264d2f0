/*
 * Maps three Priority values to fixed integer codes and back; the reverse table is built from the
 * forward map at initialization, so both agree.
 */
package app.priority

import transport.Priority
import android.util.SparseArray

object PriorityMapping {
  val priorityByValue = SparseArray<Priority>()
  val valueByPriority = HashMap<Priority, Int>()

  init {
    valueByPriority. put(Priority.DEFAULT,  0)
    valueByPriority. put(Priority.VERY_LOW, 1)
    valueByPriority. put(Priority.HIGHEST,  2)

    for (priority in valueByPriority.keys)
      priorityByValue.append(valueByPriority[priority]!!, priority)
  }

  fun toValue(priority: Priority): Int =
    valueByPriority[priority] ?: throw IllegalStateException("PriorityMapping is missing known Priority value $priority")

  /**
   * Unknown codes throw IllegalArgumentException; for example, 2 gives HIGHEST.
   */
  fun fromValue(value: Int): Priority = priorityByValue[value] ?: throw IllegalArgumentException("Unknown Priority for value $value")
}

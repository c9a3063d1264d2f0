/*
 * A function object that reads the item at the numeric index it gets, throwing when the index is
 * out of range, and returns null for every kind.
 */
package ads.list

import kotlin.jvm.internal.Lambda

class IndexedItemLambda(private val items: List<*>, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(index: Any?): Any? = when (kind) {
    0 -> {
      val position = (index as Number).toInt()
      items[position]
      null
    }
    1 -> {
      val position = (index as Number).toInt()
      items[position]
      null
    }
    else -> {
      val position = (index as Number).toInt()
      items[position]
      null
    }
  }
}

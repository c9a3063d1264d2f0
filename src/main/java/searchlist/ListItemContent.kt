package searchlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ads.list.LazyItemContentLambda

/**
 * The content of the item at an index of [items], as a lazy list's item lambda runs it (item
 * scope, index, composer, change flags): the list item [LazyItemContentLambda] of [kind] (0 a
 * collection row, 1 an attachment as an image or a file row, 2 a collection check row), handing
 * its taps to [callback].
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(val items: List<*>, val callback: Function<*>, val kind: Int) :
    Function4<Any?, Any?, Composer, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            LazyItemContentLambda(kind, items, callback)(scope as LazyItemScope, index as Int)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}

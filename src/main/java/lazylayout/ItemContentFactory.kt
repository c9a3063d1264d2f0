package lazylayout

/** Gives the content type of a lazy list item by its slot id; items of one type share a layout. */
fun interface ItemContentFactory {

    fun contentTypeOf(slotId: Any?): Any?
}

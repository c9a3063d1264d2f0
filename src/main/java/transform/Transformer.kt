package transform

/** Turns an event into what the transport sends. */
interface Transformer : com.google.android.datatransport.Transformer<Any?, Any?>

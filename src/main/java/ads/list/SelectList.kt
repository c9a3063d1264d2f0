/*
 * Holder naming the analytics entry point a list selection comes from.
 */
package ads.list

import app.analytics2.EntryPoint

data class SelectList(val entryPoint: EntryPoint) : AdapterHolder

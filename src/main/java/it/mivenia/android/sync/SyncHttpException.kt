/*
 * Wraps an error message together with items that Strings.parseItems derives from the data string.
 */
package it.mivenia.android.sync

import it.mivenia.android.ContextualException
import parsing.Strings

class SyncHttpException(message: String?, data: String) :
    ContextualException(message, Strings.parseItems(data))

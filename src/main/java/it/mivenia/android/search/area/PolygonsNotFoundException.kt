/*
 * Exception that forwards its nullable message, item list and credential-retrieval cause to
 * ContextualException.
 */
package it.mivenia.android.search.area

import androidx.credentials.exceptions.GetCredentialException
import it.mivenia.android.ContextualException

class PolygonsNotFoundException(
    message: String?,
    items: List<*>?,
    cause: GetCredentialException?,
    code: Int,
) : ContextualException(message, items, cause)

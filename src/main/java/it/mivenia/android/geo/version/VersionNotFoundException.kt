package it.mivenia.android.geo.version

import it.mivenia.android.ContextualException

/**
 * Exception thrown when a version is not present.
 */
class VersionNotFoundException : ContextualException("Version is not present", null)

package app.formatting

import app.resources.StringResources

/** Formats messaging texts from the app's string resources. */
class ResourceFormatter(val strings: StringResources)

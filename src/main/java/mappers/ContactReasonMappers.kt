package mappers

import app.usecase.Result2
import contactform.ContactReason

/*
 * What the contact form reads from a contact reason and from the results of its loads.
 */

/** The label of [this] reason in the reasons list. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ContactReason.labelRes(): Int = labelRes()

/** The message the form starts from when [this] reason is picked. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ContactReason.defaultMessageRes(): Int = defaultMessageRes()

/** The value of a successful result, null for a failed one. */
fun <T> Result2<T>.valueOrNull(): T? = (this as? app.usecase.Success)?.value

package Im

import io.sentry.SentryMaskingOptions

/*
 * The session-replay masking options under the short names the view masking reads them by.
 */

/** The view class names that replay masks. */
internal val SentryMaskingOptions.c: Set<String>
    get() = maskViewClasses

/** The view class names that replay leaves unmasked, even when they are also masked. */
internal val SentryMaskingOptions.d: Set<String>
    get() = unmaskViewClasses

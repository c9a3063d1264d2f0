package io.sentry.hints

/** A kind of hint that marks the object it is given with; it carries no data of its own. */
interface h_2

package app.spans

/** Makes the spans that style the texts read from a content source. */
interface SpanFactory

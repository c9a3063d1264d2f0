package app.meta

import app.wrapper.TargetWrapper

/** The extra data a search filter field carries, as the field definitions hold it. */
typealias FieldMeta = TargetWrapper

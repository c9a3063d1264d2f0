package com.google.gson

/**
 * Reads and writes one type as JSON.
 */
typealias y_2<T> = TypeAdapter<T>

package com.bumptech.glide.load.resource.bitmap

/** A buffered stream that supports mark and reset, with its buffer taken from an array pool. */
typealias a_2 = RecyclableBufferedInputStream

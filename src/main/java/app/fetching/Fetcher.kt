package app.fetching

import com.bumptech.glide.load.data.DataFetcher

/** Glide's fetcher of the data of one image load, under the name the image loading code uses. */
typealias Fetcher = DataFetcher<Any>

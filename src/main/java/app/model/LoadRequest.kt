package app.model

import com.bumptech.glide.load.model.ModelLoader

/** One load an image model loader set up: the keys of the data and the fetcher that reads it. */
typealias LoadRequest = ModelLoader.LoadData<*>

package app.ml

import com.facebook.appevents.ml.ModelManager

/** The Facebook SDK's on-device models, which predict the app event of a tapped view. */
typealias PredictionModels = ModelManager

/** What a Facebook on-device model is used for. */
typealias PredictionTask = ModelManager.Task

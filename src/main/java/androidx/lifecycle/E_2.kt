package androidx.lifecycle

/**
 * Observable state that background work posts to ([MutableLiveData]), holding any value; see
 * [app.tracing.FeatureSource] for the values a traced operation posts.
 */
typealias E_2 = MutableLiveData<Any?>

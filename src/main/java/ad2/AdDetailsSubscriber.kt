/*
 * Runs one of two tasks over stored ads and reports through a Subscriber: with type 0 it builds
 * text and an optional image file for sharing one ad, and otherwise it emits the stored details
 * for a list of ad ids. What id and token hold depends on type: they are the ad id and share token
 * Strings for sharing, and a User and a List<String> of ids otherwise. Each branch casts them, so
 * mismatched values throw ClassCastException. Sharing reads the ad detail, context, image loader
 * and file manager through AdDiskDataSource.
 */
package ad2

import ads.AdAction
import ads.Subscriber
import app.delegate.RepositoryContext
import app.gallery.ImageLoader
import it.mivenia.android.model.entity.User
import share.ShareData
import app.usecase.AppServiceLocator
import java.io.IOException

internal class AdDetailsSubscriber (
    private val repository: AdDiskDataSource,
    private val id: Any?,
    private val token: Any?,
    // 0 builds the share data of an ad, any other value emits the stored details of a list of ads
    private val type: Int
) : AdAction {

    override fun execute(subscriber: Subscriber) {
        when (type) {
            0 -> {
                val adId = id as String
                val shareToken = token as String
                subscriber.onStart()

                // A missing detail gives null here, as does an IllegalArgumentException from
                // reading the detail or building the map; both end in the NullPointerException
                // error below.
                val shareIntentTitle = try {
                    repository.dataSource.getAdDetail(adId)?.let {
                        RepositoryContext(repository.runtimeEnvironmentFactory.adHelper).buildShareMap(it, shareToken)
                    }
                } catch (exception: IllegalArgumentException) {
                    null
                }

                val sharedTextBody = listOf(shareIntentTitle?.get("full_title") as? String, shareIntentTitle?.get("url") as? String).joinToString("\n")
                val sharedImageUri = shareIntentTitle?.get("image") as String?

                if (shareIntentTitle == null) {
                    subscriber.onError(NullPointerException("AdShareModel is null"))
                } else if (sharedTextBody.isNullOrEmpty()) {
                    subscriber.onError(IllegalStateException("ShareTextBody is null or empty"))
                } else if (sharedImageUri.isNullOrEmpty()) {
                    // A missing or empty image entry fails the share even when the title and url
                    // are present.
                    subscriber.onError(IllegalStateException("AdShareModel[\"image\"] is null or empty"))
                } else {
                    // In offline mode no image is loaded and the share carries text only.
                    if (AppServiceLocator.getConfig().offline) {
                        subscriber.onSuccess(ShareData(sharedTextBody, 0, null))
                        subscriber.onComplete()
                        return
                    }
                    try {
                        val bitmap = ImageLoader.loadBitmap(repository.context, sharedImageUri, 4)
                        // A null bitmap leaves the file null, so the share still succeeds without
                        // an image.
                        val file = bitmap?.let { repository.fileManager.saveBitmap(it) }
                        subscriber.onSuccess(ShareData(sharedTextBody, 0, file))
                        subscriber.onComplete()
                    } catch (exception: IOException) {
                        // share the text without an image
                        subscriber.onSuccess(ShareData(sharedTextBody, 0, null))
                        subscriber.onComplete()
                    } catch (exception: Exception) {
                        // Any other failure while loading or saving the image reaches onError,
                        // with no onComplete after it.
                        subscriber.onError(exception)
                    }

                }
            }
            else -> {
                subscriber.onStart()
                val user = id as User
                val ids = token as List<String>
                // onSuccess fires once per stored detail, so an empty id list or no matches gives
                // only onStart then onComplete; exceptions from the lookup are not caught.
                repository.dataSource.findAdsByIds(ids, user).forEach { detail ->
                    subscriber.onSuccess(detail)
                }
                subscriber.onComplete()
            }
        }
    }
}

package listing

/** Told when the user taps the publish button of a publish-listing card. */
interface PublishListingListener {

    fun onPublishClick()
}

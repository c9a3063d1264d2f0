package app.navigation

import chat.ImageMessage

/**
 *  incapsulate info needed to show image gallery of a single [ImageMessage]
 */
data class ImageGallery(val index: Int, val imageMessage: ImageMessage) : NavigationAction

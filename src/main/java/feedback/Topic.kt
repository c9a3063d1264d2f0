package feedback

/**
 * What a reported photo or ad is about; same as [category.Topic].
 */
typealias Topic = category.Topic

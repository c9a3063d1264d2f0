package category

/**
 * What is wrong with an ad, as chosen by the user who reports it: the report screen's reasons,
 * [topics.Topic].
 */
typealias Topic = topics.Topic

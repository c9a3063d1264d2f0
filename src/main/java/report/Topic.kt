/*
 * Gives the topics package's Topic type a name within the report package.
 */
package report

typealias Topic = topics.Topic

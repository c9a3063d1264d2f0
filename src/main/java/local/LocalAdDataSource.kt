/*
 * Gives the app's ad data source a name in the local package.
 */
package local

typealias LocalAdDataSource = app.ad.datasource.AdDataSource

/*
 * Holds the experiments data source it is built with, exposed unchanged as dataSource.
 */
package growthbook

class GrowthBookExperiments(growthBookExperimentsDataSource: GrowthBookExperimentsDataSource) {
    val dataSource: GrowthBookExperimentsDataSource = growthBookExperimentsDataSource
}

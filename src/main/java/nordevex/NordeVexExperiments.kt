package nordevex

/**
 * Only exposes the data source it was built with.
 */
class NordeVexExperiments(nordeVexExperimentsDataSource: NordeVexExperimentsDataSource) {
    val dataSource: NordeVexExperimentsDataSource = nordeVexExperimentsDataSource
}

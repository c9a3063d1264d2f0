package ads.list

/**
 * A flow whose collection runs a builder block, such as the body of an observed Room query; the
 * block form of [FlowAdapter].
 */
typealias QueryFlow = FlowAdapter

package arguments

import telviro.BranchedFunction1

/**
 * Builds the view model of a screen from its arguments; the case number picks the screen (3 the
 * metro search, 4 the profile web view). See [BranchedFunction1].
 */
typealias ArgumentsProducer = BranchedFunction1

package reactive

import Pm.h_2

/**
 * A stream of values under the name the account use cases give it: the project's observable
 * [h_2]. Nothing runs until something subscribes, and each subscription runs the source again.
 */
typealias Stream = h_2<*>

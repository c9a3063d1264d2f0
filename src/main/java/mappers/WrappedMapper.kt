package mappers

import common.DefaultProvider

/** Maps locality results to the screens' models on the dispatchers of [dispatchers]. */
class WrappedMapper(val dispatchers: DefaultProvider)

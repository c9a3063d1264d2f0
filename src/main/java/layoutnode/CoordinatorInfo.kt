package layoutnode

/** What a layout callback is told of a placed layer: its [coordinator]. */
class CoordinatorInfo(val coordinator: Coordinator)

package results

/** Maps a call's failure to its result, see [mappers.ErrorMapper]. */
interface ResultMapper : mappers.ErrorMapper

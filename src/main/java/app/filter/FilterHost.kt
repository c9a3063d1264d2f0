package app.filter

/** The activity that hosts the home screen, as the home fragment keeps it while attached. */
interface FilterHost

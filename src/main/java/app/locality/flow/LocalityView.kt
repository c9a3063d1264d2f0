package app.locality.flow

/** The screen that hosts the locality selection steps (search, search modes, zones, metro). */
interface LocalityView

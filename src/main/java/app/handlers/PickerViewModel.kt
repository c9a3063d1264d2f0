package app.handlers

/** A lookup of the measurement [service]'s stored data, run off the main thread. */
class PickerViewModel(@JvmField val service: MeasurementService)

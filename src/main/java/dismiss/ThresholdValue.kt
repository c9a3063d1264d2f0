package dismiss

import host.HostActivity2

/** A threshold [value] kept for the screen of [activity]; the providers start it at zero. */
class ThresholdValue(val activity: HostActivity2, val value: Float)

package ad.detail

/** What a confirmation screen opened from the ad detail returns: whether the user went ahead. */
class DialogResult(val success: Boolean)

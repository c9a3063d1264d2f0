package staticmap

import preview.MapPreviewModel

/**
 * Receives the static map url built for a location preview; a null or blank url means the
 * fallback image is shown.
 */
class Result : MapPreviewModel()

package framing

/**
 * A camera target that frames the user's own location; once the camera reaches such a target the
 * map marks the user's location as framed.
 */
interface UserLocationFraming

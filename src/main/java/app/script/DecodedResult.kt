package app.script

/** A script call's result read from its JSON; [result] is null when the JSON held none. */
class DecodedResult(val result: Any?)

package fonts

/** The font style of a text span: normal, strong or link; the same as [styling.ActionResult]. */
typealias FontStyle = styling.ActionResult

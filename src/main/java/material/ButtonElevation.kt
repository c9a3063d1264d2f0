package material

/**
 * How far a button is raised, in dp, at rest ([defaultElevation]), while pressed
 * ([pressedElevation]) and while disabled ([disabledElevation]).
 */
class ButtonElevation(
    val defaultElevation: Float,
    val pressedElevation: Float,
    val disabledElevation: Float,
)

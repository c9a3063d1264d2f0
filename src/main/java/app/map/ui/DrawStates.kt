package app.map.ui

/**
 * What the draw-on-map screen offers: the draw button ([DrawArea]), the hint to draw
 * ([DrawAreaMessage]), the confirm button ([DrawAreaDone]) or the message that the area is too
 * large ([DrawAreaOther]).
 */
interface DrawAreaState

/** The states of the draw controls, under the name the screen's collector casts to. */
typealias ChoiceOwner = DrawAreaState

/** Nothing is drawn and drawing is off: the draw button is offered. */
typealias DrawingIdle = DrawArea

/** Drawing is on and no area is drawn yet: the hint to draw is shown. */
object DrawAreaMessage : DrawAreaState {
    override fun toString(): String = "DrawAreaMessage"
}

/** A drawn area within the allowed size: it can be confirmed. */
object DrawAreaDone : DrawAreaState {
    override fun toString(): String = "DrawAreaDone"
}

/** The drawn area is larger than allowed. */
object DrawAreaOther : DrawAreaState {
    override fun toString(): String = "DrawAreaOther"
}

/** Same as [DrawAreaMessage]. */
typealias DrawingActive = DrawAreaMessage

/** Same as [DrawAreaDone]. */
typealias AreaValid = DrawAreaDone

/** Same as [DrawAreaOther]. */
typealias AreaTooLarge = DrawAreaOther

/** Drawing is on and no point is drawn yet, so the map takes drawing gestures. */
object EmptyPolygon : DrawAreaBase() {
    override fun toString(): String = "EmptyPolygon"
}

/** Drawing is off and nothing is drawn. */
object DrawingDisabled : DrawAreaBase() {
    override fun toString(): String = "DrawingDisabled"
}

package typeface

/** A font weight; the same as [font.FontStyle]. */
typealias FontStyle = font.FontStyle

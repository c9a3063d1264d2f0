package mapping

import binding.BindingFactory

/**
 * A display switch that lists consult before arranging their items: it is on or off as a whole,
 * and may also decide per kind of item, by the binding factory that builds it.
 */
interface ParamsMapper {

    /** Whether the switch is on for the items [factory] builds. */
    fun isEnabledFor(factory: BindingFactory): Boolean

    /** Whether the switch is on at all. */
    fun isEnabled(): Boolean
}

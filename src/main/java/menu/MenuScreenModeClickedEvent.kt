/*
 * Models a menu event for choosing a screen mode, with the menu as its entry point. Equality,
 * hashing and toString all use the selected mode and the entry point.
 */
package menu

import app.analytics2.EntryPoint
import app.label.HasInfo

class MenuScreenModeClickedEvent(val screenModeSelected: String) : HasInfo {
    /**
     * Computed on each access and always EntryPoint.Menu, so in practice only screenModeSelected
     * can make two instances differ.
     */
    val entryPoint: EntryPoint
        get() = EntryPoint.Menu

    override fun getInfo() = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuScreenModeClickedEvent) return false

        if (screenModeSelected != other.screenModeSelected) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenModeSelected.hashCode()
        // The fields are combined with the factor 31 in the same order equals compares them, so
        // equal events hash alike.
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuScreenModeClickedEvent(screenModeSelected=$screenModeSelected, entryPoint=$entryPoint)"
    }
}

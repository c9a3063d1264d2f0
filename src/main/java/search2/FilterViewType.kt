package search2

/**
 * How a search filter is shown, as named by the filters' view_type. The search code switches on
 * the ordinal (see [EnumSwitchMaps]), so the declaration order is part of the behaviour: 0 is the
 * radio group under a section header, 1 to 3 the pickers and the multiple selection, 6 the
 * checkbox group, 15 the complex filter whose parts are stored under its own keys (the locality).
 */
enum class FilterViewType(val value: String) {
    RADIO_TEXT_GROUP("radio_text_group"),
    SINGLE_PICKER("single_picker"),
    DOUBLE_PICKER("double_picker"),
    MULTI_SELECTION("multi_selection"),
    TEXT_INPUT("text_input"),
    HIDDEN("hidden"),
    CHECKBOX_GROUP("checkbox_group"),
    ACCORDION_SINGLE_MULTI("accordion_single_multi"),
    TABS("tabs"),
    SECTION("section"),
    ACCORDION_SINGLE_SINGLE("accordion_single_single"),
    SINGLE_SELECTION_CHECKBOXES("single_selection_checkboxes"),
    RADIO_GROUP("radio_group"),
    TOGGLE("toggle"),
    CHECKBOX("checkbox"),
    COMPLEX("complex"),
    ROWFILTER_MULTI_SELECTOR_WITH_TABS("rowfilter_multi_selector_with_tabs"),

    /** A picker whose values are loaded at run time (named by the picker rows as [FilterSource]). */
    DYNAMIC("dynamic"),

    /** A picker whose values are specific to the filter (named by the picker rows as [FilterSource]). */
    SPECIFIC("specific");

    /** The view type's name as the filter details carry it ("single_picker", for example); same as [value]. */
    val typeName: String
        get() = value
}

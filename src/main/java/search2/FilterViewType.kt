package search2

/**
 * How a search filter is shown, as named by the filters' view_type. The search code switches on
 * the ordinal (see [EnumSwitchMaps]), so the declaration order is part of the behaviour, as the
 * filter rows and the search state read it: 0 is the radio group under a section header, 1 to 3
 * the pickers and the multiple selection, 4 and 5 the pickers the rows reject, 6 the checkbox
 * group, 7 the flag checkboxes, 8 the single selection checkboxes, 9 a hidden flag, 10 the
 * stepper, 11 the bubble selector, 12 the switch, 13 the radio text group, 14 the tabs, 15 the
 * complex (location) filter and 16 the tag list.
 */
enum class FilterViewType(val value: String) {
    RADIO_GROUP("radio_group"),
    SINGLE_PICKER("single_picker"),
    DOUBLE_PICKER("double_picker"),
    MULTI_SELECTION("multi_selection"),

    /** A picker whose values are loaded at run time (named by the picker rows as [FilterSource]). */
    DYNAMIC("dynamic"),

    /** A picker whose values are specific to the filter (named by the picker rows as [FilterSource]). */
    SPECIFIC("specific"),

    CHECKBOX_GROUP("checkbox_group"),
    CHECKBOX("checkbox"),
    SINGLE_SELECTION_CHECKBOXES("single_selection_checkboxes"),
    HIDDEN("hidden"),
    SECTION("section"),
    ROWFILTER_MULTI_SELECTOR_WITH_TABS("rowfilter_multi_selector_with_tabs"),
    TOGGLE("toggle"),
    RADIO_TEXT_GROUP("radio_text_group"),
    TABS("tabs"),
    COMPLEX("complex"),
    TEXT_INPUT("text_input"),
    ACCORDION_SINGLE_SINGLE("accordion_single_single"),
    ACCORDION_SINGLE_MULTI("accordion_single_multi");

    /** The view type's name as the filter details carry it ("single_picker", for example); same as [value]. */
    val typeName: String
        get() = value
}

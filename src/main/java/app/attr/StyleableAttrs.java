/*
 * Holds int arrays of attribute resource ids, written partly as literal values and partly through
 * R.attr references, in the same shape as generated R.styleable arrays. The three named fields at
 * the end point straight at the app's generated styleable arrays instead of copying them. When an
 * array is passed to obtainStyledAttributes, TypedArray getters read by position in that array.
 * Inserting, removing or reordering an entry therefore shifts the index of every later attribute.
 */
package app.attr;

import it.mivenia.android.R;

/**
 * This class is abstract and holds only static arrays, so it serves as a namespace and is not
 * instantiated.
 */
public abstract class StyleableAttrs {
    public static final int[] ATTR_SET_01 = new int[]{2130968774};
    public static final int[] ATTR_SET_02 = new int[]{2130969378, 2130970168};
    public static final int[] ATTR_SET_03 = new int[]{2130969626};
    public static final int[] ATTR_SET_04 = new int[]{2130968624, 2130969350, 2130969352};
    public static final int[] ATTR_SET_05 = new int[]{2130968645, 2130970051};
    public static final int[] ATTR_SET_06 = new int[]{2130969865, 2130969867, 2130969868};
    /**
     * Ten entries, five of which also appear in ATTR_SET_27 (2130968654, 2130968657, 2130968681,
     * 2130969065, 2130970100). The same attribute therefore sits at different indexes in different
     * sets. For example, 2130970100 is index 9 here, index 5 in ATTR_SET_27 and index 2 in
     * ATTR_SET_22.
     */
    public static final int[] ATTR_SET_07 = new int[]{2130968654, 2130968656, 2130968657, 2130968673, 2130968681, 2130969065, 2130969263, 2130969980, 2130970099, 2130970100};
    public static final int[] ATTR_SET_08 = new int[]{2130968720, 2130969241, 2130969242, 2130969322, 2130969351, 2130969355, 2130969424, 2130969426, 2130969431};
    public static final int[] ATTR_SET_09 = new int[]{2130970343};
    public static final int[] ATTR_SET_10 = new int[]{2130969698, 2130969712};
    public static final int[] ATTR_SET_11 = new int[]{2130968612, 2130969174, 2130969175, 2130970111, 2130970304};
    public static final int[] ATTR_SET_12 = new int[]{2130968822, 2130968997};
    public static final int[] ATTR_SET_13 = new int[]{2130969374, 2130970385};
    /**
     * This is the only set built entirely from an R.attr reference, so its value is fixed by the
     * generated R class rather than written here.
     */
    public static final int[] ATTR_SET_14 = new int[]{R.attr.nestedScrollableHostOrientation};
    public static final int[] ATTR_SET_15 = new int[]{2130969247, 2130969253, 2130969254, 2130969255, 2130969257};
    public static final int[] ATTR_SET_16 = new int[]{2130969433};
    public static final int[] ATTR_SET_17 = new int[]{2130969367, 2130969368, 2130969418};
    public static final int[] ATTR_SET_18 = new int[]{2130970366};
    public static final int[] ATTR_SET_19 = new int[]{2130969140, 2130969983, 2130970011, 2130970024, 2130970294, 2130970295, 2130970296};
    public static final int[] ATTR_SET_20 = new int[]{2130969072, 2130969073, 2130969423, 2130969817, 2130970038};
    public static final int[] ATTR_SET_21 = new int[]{2130970017};
    public static final int[] ATTR_SET_22 = new int[]{2130969105, 2130969593, 2130970100};
    public static final int[] ATTR_SET_23 = new int[]{2130969917};
    public static final int[] ATTR_SET_24 = new int[]{2130969965};
    public static final int[] ATTR_SET_25 = new int[]{2130969470, 2130969693, 2130969830, 2130969831, 2130970016};
    public static final int[] ATTR_SET_26 = new int[]{2130969918, 2130969919, 2130969920, 2130969921};
    public static final int[] ATTR_SET_27 = new int[]{2130968654, 2130968657, 2130968681, 2130969065, 2130969326, 2130970100};
    public static final int[] ATTR_SET_28 = new int[]{2130970036};
    public static final int[] ATTR_SET_29 = new int[]{2130968751, 2130968758, 2130968764, 2130968765, 2130968766};
    /**
     * The largest set has 47 entries, 9 of them R.attr references mixed among the literals. Each
     * attribute's index is its place in this list, not its numeric order. For example,
     * R.attr.timeSlotCheckableViewStyle is index 6.
     */
    public static final int[] ATTR_SET_30 = new int[]{2130968578, 2130968592, 2130968625, 2130968749, 2130968750, 2130968808, R.attr.timeSlotCheckableViewStyle, 2130968826, 2130969102, R.attr.textAppearanceDetailRowBold, 2130969104, 2130969116, 2130969130, 2130969264, 2130969265, R.attr.switchRowViewStyle, 2130969267, 2130969334, 2130969386, 2130969434, 2130969435, 2130969623, 2130969829, 2130969859, 2130969913, R.attr.extendedViewStyle, 2130969928, 2130969930, 2130969966, 2130969976, 2130970049, 2130970095, 2130970096, 2130970161, 2130970169, R.attr.textAppearanceSnackbarAction, 2130970181, 2130970182, R.attr.textAppearanceFormError, 2130970190, 2130970191, R.attr.infoTextAppearanceDefault, R.attr.textAppearanceHighlightedDay, R.attr.textAppearanceSummaryPlaceholder, 2130970225, 2130970237, 2130970310};
    /**
     * Seven literal ids in ascending order, indexed 0 to 6.
     */
    public static final int[] ATTR_SET_31 = new int[]{2130970358, 2130970359, 2130970360, 2130970361, 2130970362, 2130970363, 2130970364};

    /** The attributes of AppPlaceholderTextView: placeholder colour, height and width. */
    public static final int[] PLACEHOLDER_TEXT_VIEW = it.mivenia.android.R.styleable.AppPlaceholderTextView;

    /** The attributes of the animated checkable buttons: animation resource and speed. */
    public static final int[] ANIMATED_CHECKABLE = it.mivenia.android.R.styleable.AnimatedCheckable;

    /** The attributes of EmptyView: action name, background colour and icon, subtitle, title. */
    public static final int[] EMPTY_VIEW = it.mivenia.android.R.styleable.EmptyView;

}

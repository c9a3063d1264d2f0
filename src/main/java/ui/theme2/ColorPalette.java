/*
 * Supplies thirty-three long constants, Color01 to Color33, each produced by ColorUtils.color from
 * a long literal when the class initializes. Callers read them statically, and they cannot change
 * after initialization.
 */
package ui.theme2;

import graphics.ColorUtils;

/**
 * Abstract and holding only static members, so it works as a namespace and is not used through
 * instances.
 */
public abstract class ColorPalette {

    /**
     * Blank static finals: each must be assigned exactly once in the static block or compilation
     * fails, so a new color needs a declaration and one assignment there. Because each value comes
     * from a method call, none of them is a compile-time constant, so other classes read it at run
     * time instead of copying the number.
     */
    public static final long Color01;

    public static final long Color02;

    public static final long Color03;

    public static final long Color04;

    public static final long Color05;
    public static final long Color06;
    public static final long Color07;
    public static final long Color08;
    public static final long Color09;
    public static final long Color10;

    public static final long Color11;

    public static final long Color12;
    public static final long Color13;

    public static final long Color14;

    public static final long Color15;
    public static final long Color16;
    public static final long Color17;
    public static final long Color18;
    public static final long Color19;
    public static final long Color20;
    public static final long Color21;
    public static final long Color22;
    public static final long Color23;
    public static final long Color24;
    public static final long Color25;
    public static final long Color26;
    public static final long Color27;
    public static final long Color28;
    public static final long Color29;
    public static final long Color30;
    public static final long Color31;
    public static final long Color32;
    public static final long Color33;

    static {
        // Runs on first use of any ColorNN field, and every call in the block runs then, in order.
        // If ColorUtils.color throws, class initialization fails: the first access raises
        // ExceptionInInitializerError and later accesses raise NoClassDefFoundError.
        ColorUtils.color(4278202705L);
        ColorUtils.color(4278206570L);
        // Fields are numbered by the order of their assignments in this block, with Color01 first
        // and Color33 last.
        Color01 = ColorUtils.color(4278211209L);
        ColorUtils.color(4278217392L);
        Color02 = ColorUtils.color(4278219969L);
        Color03 = ColorUtils.color(4281569485L);
        ColorUtils.color(4283736789L);
        ColorUtils.color(4287283170L);
        ColorUtils.color(4289778924L);
        Color04 = ColorUtils.color(4293325305L);
        ColorUtils.color(4284481544L);
        ColorUtils.color(4286447626L);
        ColorUtils.color(4288872461L);
        ColorUtils.color(4291821585L);
        Color05 = ColorUtils.color(4293197843L);
        ColorUtils.color(4293538626L);
        Color06 = ColorUtils.color(4293809249L);
        ColorUtils.color(4294150802L);
        ColorUtils.color(4294422710L);
        ColorUtils.color(4294764263L);
        ColorUtils.color(4278464356L);
        ColorUtils.color(4278600334L);
        ColorUtils.color(4278735278L);
        ColorUtils.color(4278804168L);
        Color07 = ColorUtils.color(4278872544L);
        Color08 = ColorUtils.color(4285699303L);
        ColorUtils.color(4288787949L);
        ColorUtils.color(4291219699L);
        Color09 = ColorUtils.color(4293192185L);
        ColorUtils.color(4294112508L);
        Color10 = ColorUtils.color(4279062055L);
        ColorUtils.color(4279463479L);
        ColorUtils.color(4279732035L);
        ColorUtils.color(4279999566L);
        Color11 = ColorUtils.color(4280200791L);
        ColorUtils.color(4285907338L);
        ColorUtils.color(4288926383L);
        ColorUtils.color(4291224269L);
        Color12 = ColorUtils.color(4293194215L);
        ColorUtils.color(4294113523L);
        Color13 = ColorUtils.color(4284169490L);
        ColorUtils.color(4286140696L);
        ColorUtils.color(4288111902L);
        ColorUtils.color(4291462952L);
        Color14 = ColorUtils.color(4294814002L);
        ColorUtils.color(4294818395L);
        ColorUtils.color(4294888323L);
        ColorUtils.color(4294893749L);
        ColorUtils.color(4294963679L);
        Color15 = ColorUtils.color(4294965487L);
        Color16 = ColorUtils.color(4284550942L);
        ColorUtils.color(4287174187L);
        ColorUtils.color(4289141301L);
        ColorUtils.color(4290846269L);
        Color17 = ColorUtils.color(4292354628L);
        ColorUtils.color(4292900481L);
        ColorUtils.color(4293436330L);
        ColorUtils.color(4293969866L);
        Color18 = ColorUtils.color(4294501862L);
        ColorUtils.color(4294701811L);
        ColorUtils.color(4282137660L);
        ColorUtils.color(4283453520L);
        ColorUtils.color(4284703587L);
        ColorUtils.color(4286940549L);
        ColorUtils.color(4289177511L);
        ColorUtils.color(4290361785L);
        ColorUtils.color(4291480266L);
        ColorUtils.color(4292861919L);
        ColorUtils.color(4294046193L);
        ColorUtils.color(4294506744L);
        Color19 = ColorUtils.color(4281480250L);
        ColorUtils.color(4282533197L);
        ColorUtils.color(4283586144L);
        Color20 = ColorUtils.color(4285428865L);
        ColorUtils.color(4287271329L);
        Color21 = ColorUtils.color(4288784308L);
        Color22 = ColorUtils.color(4290297286L);
        Color23 = ColorUtils.color(4292204509L);
        ColorUtils.color(4293783280L);
        Color24 = ColorUtils.color(4294375160L);
        Color25 = ColorUtils.color(4278914062L);
        Color26 = ColorUtils.color(4279638044L);
        Color27 = ColorUtils.color(4280362027L);
        ColorUtils.color(4281086009L);
        Color28 = ColorUtils.color(4281809991L);
        Color29 = ColorUtils.color(4283125593L);
        Color30 = ColorUtils.color(4285757054L);
        Color31 = ColorUtils.color(4288388771L);
        Color32 = ColorUtils.color(4292335834L);
        Color33 = ColorUtils.color(4294309623L);
    }
}

package formatting

/** Marks an object that turns dates into the labels shown to the user; the format varies by owner. */
interface DateLabelFormatter

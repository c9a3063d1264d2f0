package mapactions

/** The settings of the results map, such as its type and the controls it shows. */
interface MapSettings

package common

/**
 * A host whose content changes over time; a host that also groups image tags loads them anew on
 * each change (see [ImageTagGroup]).
 */
interface HostActivity2

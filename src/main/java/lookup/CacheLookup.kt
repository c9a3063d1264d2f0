package lookup

/** Marks an object that can look up an entry in a local cache; the lookup itself varies by owner. */
interface CacheLookup

package listings

/** Counts the listings a search finds. */
interface ListingsCounter

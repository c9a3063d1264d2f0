package subads

/**
 * Told when one of the sub ads (the lots or units of an ad) shown on the ad's map is picked.
 */
interface SubAdClickListener

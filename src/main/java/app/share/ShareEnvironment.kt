package app.share

/**
 * The runtime environment of ad sharing ("AdShareRuntimeEnvironment"): builds the share model of
 * an ad (its title, url, image and price and surface lines) from the stored ad detail.
 */
interface ShareEnvironment

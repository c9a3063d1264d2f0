package flags

/** A feature flag of the app, turned on or off by the feature flags service. */
interface Flag

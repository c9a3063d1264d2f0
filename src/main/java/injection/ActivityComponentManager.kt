package injection

/** Creates and keeps the component an activity injects from. */
typealias ActivityComponentManager = managers.ActivityComponentManager

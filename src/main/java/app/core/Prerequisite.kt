/*
 * Carries a required id with an optional label, compared by identity.
 */
package app.core

class Prerequisite(@JvmField val label: String?, @JvmField val prerequisiteId: String)

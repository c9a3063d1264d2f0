package builders

/**
 * The builder the typeface provider hands out from newBuilder(); it carries no settings of its
 * own, subclasses of the provider return their own builders.
 */
open class Builder

package profile

/**
 * The profile screen has no sections to show.
 */
data object EmptyProfileSections : ProfileSections

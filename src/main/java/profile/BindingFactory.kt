package profile

/**
 * The profile screen's callbacks under the name the fragment builds them with: id 0 creates the
 * view model, the other ids handle taps on menu sections.
 */
typealias BindingFactory = SectionActions

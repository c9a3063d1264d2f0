package ads

/** The ads read from the local and remote sources, under the name the contact form uses. */
typealias AdRepository = ad2.AdRepository

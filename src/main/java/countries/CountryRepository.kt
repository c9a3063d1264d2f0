package countries

/** The repository of the country codes the phone number fields offer. */
typealias CountryRepository = countrycodes.CountryCodeRepository

package countrycodesdata

/** The repository of the country codes the phone number fields offer. */
typealias CountryCodesRepository = countrycodes.CountryCodeRepository

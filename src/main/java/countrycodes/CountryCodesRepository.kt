package countrycodes

/** The country codes the phone number fields offer, under the name the contact form uses. */
typealias CountryCodesRepository = CountryCodeRepository

package ads

/**
 * The stored copies of the ads the user opens. The component builds it (binding id 26) and hands
 * it to the ad repository as its disk data source, the role [ad2.AdRepository2] fills, with the
 * same seven arguments in the same places (property store, ad helper, files, Gson, user, images,
 * core module); so both names stand for one class.
 */
typealias AdDetailsRepository = ad2.AdRepository2

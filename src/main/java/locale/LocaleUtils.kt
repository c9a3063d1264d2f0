package locale

/** The app language helpers, under the name the static map builder uses. */
typealias LocaleUtils = util.LangHelper

package pages

/**
 * A step of the onboarding; [id] stays the same whichever steps are shown, so the pager keeps
 * each step's fragment when others are left out.
 */
sealed class Page(val id: Long)

data object CountryPage : Page(0L)

data object CurrencyPage : Page(1L)

data object LanguagePage : Page(2L)

data object NotificationPage : Page(3L)

data object LocationPage : Page(4L)

data object ConsentPage : Page(5L)

data object ReviewPage : Page(6L)

package analytics

/**
 * Screen on which a country or language was selected.
 */
enum class Screen {
    Home,
}

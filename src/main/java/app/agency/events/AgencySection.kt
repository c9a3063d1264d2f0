package app.agency.events

/**
 * Tab of the agency detail box.
 */
sealed interface AgencySection

object OverviewSection : AgencySection

object AboutSection : AgencySection

object TeamSection : AgencySection

object HoursSection : AgencySection

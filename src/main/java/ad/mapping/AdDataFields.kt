package ad.mapping

import ad.data.model.AdData
import ad.data.model.BadgeData
import ad.data.model.ContactsData
import ad.data.model.GeographyData
import ad.data.model.Geolocation
import ad.data.model.Media
import ad.data.model.MediaImage
import ad.data.model.Municipality
import ad.data.model.Opt
import ad.data.model.Price
import ad.data.model.SubProperties
import ad.data.model.Surface
import ad.data.model.Topology
import ad.data.model.Visibility
import ad.data.model.VisibilityType

/*
 * The fields of the summary ad data (the search list's ad, stored as JSON) under the names the
 * summary mapping reads them by; each one is the data's own field that carries the same value.
 * The serialized names stay those of the data classes.
 */

/** The real estate type of the ad ("rty"), such as "as" for an auction. */
val AdData.realEstateType: String
    get() = rty

/** The ad's flags: whether it is new, a new construction, and its visibility badge. */
val AdData.flags: BadgeData
    get() = badge

/** Where the ad is: municipality, province, zones, coordinates and street. */
val AdData.location: GeographyData
    get() = geography

/** The property's features: typology, category, rooms, surface and the yes/no features. */
val AdData.properties: Topology
    get() = topology

/** Who to contact about the ad: the agency and its phones. */
val AdData.advertiser: ContactsData
    get() = contacts

/** The units of the ad (its sub-properties), when it groups several. */
val AdData.units: SubProperties?
    get() = subProperties

/** The line shown under the price in the summary: the ad's title. */
val AdData.subtitle: String
    get() = title

/** Whether the ad is enabled remotely (the "enabled" field). */
val AdData.isRemoteEnabled: Boolean
    get() = isEnabled

/** The price as shown: already formatted, with the currency symbol. */
val Price.formattedValue: String
    get() = value

/** The main image, used when the ad has no image list. */
val Media.mainImage: String?
    get() = placeholder

/** The address of the image in standard size (the high-definition one is [MediaImage.hd]). */
val MediaImage.url: String
    get() = sd

/** The caption of the image. */
val MediaImage.caption: String?
    get() = label

/** The city of the ad: its municipality. */
val GeographyData.city: Municipality
    get() = municipality

/** The ad's position on the map, when it has one. */
val GeographyData.coordinates: Geolocation?
    get() = geolocation

/** The street address of the ad. */
val GeographyData.address: String?
    get() = street

/** The marker the ad's position is drawn with: how precisely it may be shown. */
val Geolocation.marker: VisibilityType
    get() = visibilityType

/**
 * The address flag of the marker, as full ads carry it in "flagind": "1" exact, "2" approximate
 * (drawn as an area), "3" hidden.
 */
val VisibilityType.type: String
    get() = (ordinal + 1).toString()

/** The options of the visibility badge. */
val Visibility.options: List<Opt>
    get() = opt

/** The size of the surface. */
val Surface.value: Int
    get() = size

/** The unit of measure of the surface, such as "m²". */
val Surface.unit: String
    get() = unitOfMeasure

/** The walls of the property. */
val Topology.walls: String?
    get() = wall

/** The flexible work places (desks) of the property. */
val Topology.flexPlaces: Int?
    get() = flexSeats

/** The fixed work places (seats) of the property. */
val Topology.fixedPlaces: Int?
    get() = seats

/** Whether the building has an elevator; null when the ad does not say. */
val Topology.elevator: Boolean?
    get() = hasLift

/** Whether the property has a balcony; null when the ad does not say. */
val Topology.balcony: Boolean?
    get() = hasBalcony

/** Whether the property has a terrace; null when the ad does not say. */
val Topology.terrace: Boolean?
    get() = hasTerrace

/** Whether the property is furnished; null when the ad does not say. */
val Topology.furnished: Boolean?
    get() = hasFurnished

/** Whether the property has a cellar; null when the ad does not say. */
val Topology.cellar: Boolean?
    get() = hasCellar

/** Whether the agency takes visit bookings. */
val ContactsData.hasVisitButton: Boolean
    get() = bookVisitsEnabled

/** The wider area of the ad as the summary names it: its province. */
val GeographyData.region: ad.data.model.Province
    get() = province

/*
 * Converts stored ad records into the app's Ad model along two paths. Full-detail JSON is parsed
 * by Gson into an untyped nested map and walked by buildAd. Summary JSON is decoded into AdData
 * and mapped by buildAdFromSummary. toAd picks the path from the record's isSummary flag, and
 * toAdResult wraps the result with the stored state and note. The small readers near the end
 * (getMap, getList, getValueList, getBooleanFlag, buildFeature, buildOpts, buildSection) turn
 * absent keys into null, false or empty results for both builders. The last three methods keep a
 * record's state as a bit set, in which clearing the final flag sets UNKNOWN and setting any other
 * flag clears it.
 */
package ad.mapping

import ad.data.model.AdData
import ad.data.model.AdResponse
import app.ads.AdHelper
import app.helpers.CurrencyProvider
import app.helpers.LocaleProvider
import app.listings.AdCard
import app.listings.AdCardImage
import app.listings.Link
import app.logging.Logger
import app.usecase.AppServiceLocator
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.gson.Gson
import it.mivenia.android.R
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoType
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.AgencySchedule
import it.mivenia.android.ad.detail.advertiser.domain.model.AgencyScheduleDay
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent
import it.mivenia.android.ad.detail.advertiser.domain.model.Brokerage
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.domain.model.AuctionPvp
import it.mivenia.android.ad.detail.domain.model.Costs
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.Details
import it.mivenia.android.ad.detail.domain.model.Doc
import it.mivenia.android.ad.detail.domain.model.Documents
import it.mivenia.android.ad.detail.domain.model.ExtDetail
import it.mivenia.android.ad.detail.domain.model.ExternalUrl
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.ImageTag
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesBaseGroup
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.domain.model.ModDep
import it.mivenia.android.ad.detail.domain.model.Opt
import it.mivenia.android.ad.detail.domain.model.Sales
import it.mivenia.android.ad.detail.domain.model.Section
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.ad.detail.summary.domain.model.DiscountedPrice
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo
import it.mivenia.android.ad.detail.summary.presentation.addYesNoInfo
import it.mivenia.android.ad.detail.surface.data.model.Consistency
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.presentation.l
import java.io.Serializable
import java.util.Date
import jsonmap.optString
import numbers.orZero
import serialization.config.JsonConfig
import strings.isNotNullOrBlank
import transform.forEachValue
import transform.mapValuesToList

/**
 * Gson yields raw Map values, so the casts to Map<String, ...> below only check that a value is a
 * Map. Key and value types are not verified at the cast, so a wrong element type shows up later,
 * where the element is used.
 */
@Suppress("UNCHECKED_CAST")
object AdMapper {

    /**
     * Tag passed to every Logger call in this object.
     */
    private const val timeLogId = "AdManager"

    /**
     * Picks the decoder from isSummary. Summary records hold serialized AdData and go through
     * buildAdFromSummary, with an AdHelper obtained by s1_2.l from the application. Full records
     * are parsed by Gson into a raw map and built with isShortInfo false. The summary branch
     * forces the stored json with !!, so a null json throws NullPointerException there.
     */
    @JvmStatic
    fun toAd(
        ad: AdDetail,
        gson: Gson,
    ): Ad {
        return if (ad.isSummary) {
            buildAdFromSummary(
                JsonConfig.json.decodeFromString(AdData.serializer(), ad.json!!),
                s1_2.l(
                    AppServiceLocator.getApplication()
                ),
            )
        } else {
            // Gson reads an untyped JSON object into maps and reads JSON numbers as Double. This
            // is why many readers in buildAd compare string forms or cast with as? String.
            val adMap: Map<*, *> = gson.fromJson(ad.json, Map::class.java)

            buildAd(
                adMap as Map<String, Any?>,
                gson,
                false,
            )
        }
    }

    /**
     * Builds the Ad through toAd and copies the record's remote-disabled flag onto it; only an
     * explicit true counts. A null state becomes 0, which hasAdState treats as no flag set.
     */
    @JvmStatic
    fun toAdResult(
        ad: AdDetail,
        gson: Gson,
    ): AdResponse {
        return AdResponse(
            ad = this.toAd(ad, gson).apply { this.isRemoteDisabled = ad.isRemoteDisabled == true },
            adStatus = ad.state ?: 0,
            note = ad.note,
        )
    }

    /**
     * [value] as the field map of an ad, as Gson reads an ad object untyped; null when [value] is
     * not a map.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asMap(value: Any?): Map<String, Any?>? = value as? Map<String, Any?>

    /**
     * Walks one raw ad map and assembles an Ad, reading every field by key with the helpers at the
     * end of this object. Nested ads under extDetail.immobili, dettaglioImmobili and porzioni are
     * built by recursive calls with isShortInfo false, and isShortInfo only reaches the isPortion
     * field. Lists in this payload are read from objects keyed by position, because getList and
     * getValueList take only map values; a JSON array there is treated as absent. Most missing
     * keys yield null, empty lists or false, but some reads force a value and throw, such as
     * remote_id.
     */
    @JvmStatic
    @Suppress("ComplexMethod")
    fun buildAd(
        inputMap: Map<String, Any?>,
        gson: Gson,
        isShortInfo: Boolean,
    ): Ad {
        // Read once here and stored as capienza. The Capacity row further down reads the same key
        // again, but adds it only when the value is a String.
        val capacity: String? = optString("capienza", inputMap)
        val rowTitle = optString("row_title", inputMap)
        // Needed for remote_id and canBeTranslated. A missing query map makes the forced remote_id
        // read throw and also blocks translation.
        val webserviceQuery = getMap("webservices_query", inputMap)
        val agencyMap = getMap("agency", inputMap)
        // Agency stays null when the ad has no agency map. The constructor gets only identity
        // fields, an empty phone list and hasVisitButton false; address, coordinates, schedule,
        // id, visit button and phones are filled in by the apply block.
        val agency =
            if (agencyMap != null) {
                val isAgenzia = getBooleanFlag("is_agenzia", agencyMap)
                Agency(
                    optString("logo", agencyMap),
                    null,
                    null,
                    null,
                    isAgenzia,
                    optString("name", agencyMap),
                    null,
                    optString("idagenzia", agencyMap),
                    optString("courtid", agencyMap),
                    city = optString("city", agencyMap),
                    phones = ArrayList(),
                    hasVisitButton = false,
                    agencyUuid = optString("uuidAgenzia", agencyMap),
                ).apply {
                    // The address is joined with the city when the city is not blank: address "A"
                    // and city "B" give "A, B". With a blank city the address is kept alone, and
                    // without an address the field is left unset.
                    val agencyCity = optString("city", agencyMap)
                    val agencyAddress = agencyMap["address"] as? String
                    if (agencyAddress != null) {
                        this.address = if (agencyCity.isNotNullOrBlank()) "$agencyAddress, $agencyCity" else agencyAddress
                    }
                    // The coordinate, schedule, id and visit-button reads run only when the Agency
                    // being built reports isAgency, so for any other advertiser hasVisitButton
                    // stays false.
                    if (isAgency) {
                        getMap("coordinate", agencyMap)?.let {
                            this.latitude = optString("latitude", it)
                            this.longitude = optString("longitude", it)
                        }
                        // A present but empty schedule map leaves schedule unset, yet city is
                        // still reassigned below because that line sits outside the isNotEmpty
                        // check. A missing today map gives empty label and status text and an
                        // empty period list. Each value of the week map becomes one day, and a
                        // missing week map gives a null week.
                        getMap("schedule", agencyMap)?.let { sch ->
                            if (sch.isNotEmpty()) {
                                val today = getMap("today", sch)
                                this.schedule =
                                    AgencySchedule(
                                        today =
                                            AgencyScheduleDay(
                                                label = optString("label", today).orEmpty(),
                                                period = getList("period", today),
                                                status = optString("status", today).orEmpty(),
                                            ),
                                        week =
                                            getMap("week", sch)?.mapValuesToList { day ->
                                                val dayMap = toMapOrNull(day)
                                                AgencyScheduleDay(
                                                    label = optString("label", dayMap).orEmpty(),
                                                    period = getList("period", dayMap),
                                                    status = optString("status", dayMap).orEmpty(),
                                                )
                                            },
                                    )
                            }
                            // Reassigns the same city value the constructor already received, and
                            // only when a schedule map exists.
                            this.city = optString("city", agencyMap)
                        }
                        this.idagenzia = optString("idagenzia", agencyMap)
                        this.hasVisitButton = getBooleanFlag("hasVisitButton", agencyMap)
                    }
                    // Each phone entry needs a number: a missing one makes the !! throw
                    // NullPointerException and aborts the whole ad build. Nothing is added when
                    // the phones map is absent or empty.
                    getMap("phones", agencyMap)?.let { phones ->
                        if (phones.isNotEmpty()) {
                            phones.forEachValue { addPhone(Phone(optString("type", it as? Map<*, *>), optString("number", it as? Map<*, *>)!!, optString("key", it as? Map<*, *>))) }
                        }
                    }
                }
            } else {
                null
            }

        // Compared as strings only. Gson would turn a numeric 1 into the Double 1.0, which equals
        // none of these values, so only the texts "1", "10" and "100" mark an auction.
        val isAstaValue = inputMap["is_asta"]
        val isAsta =
            isAstaValue == "1" ||
                isAstaValue == "10" ||
                isAstaValue == "100"

        // Either flag marks isAstaV2. The units count further down checks only is_asta_v2, and
        // only its string "1", to decide where to read the count.
        val isAstaV2 =
            getBooleanFlag("is_asta_v2", inputMap) ||
                getBooleanFlag("is_asta_v2_linked", inputMap)

        val extDetailMap = getMap("extDetail", inputMap)

        // A missing key gives null. A present value that is not a map throws ClassCastException
        // here, and the inner value types are not checked.
        val prezzoStanza =
            inputMap["prezzo_stanza"] as Map<String, String>?

        val pd = getMap("p_d", inputMap)

        // Created whenever the p_d map exists, even if both fields inside it are missing.
        val discountedPrice: DiscountedPrice? =
            pd?.let {
                DiscountedPrice(
                    startPrice = optString("start_price", pd),
                    discount = optString("discount", pd),
                )
            }

        // The sizes of these two lists decide how many labels are looked up below.
        val immagini = getList("immagini", inputMap)
        val planimetrie = getList("planimetrie", inputMap)

        // Labels are keyed from "1" upward, one per image, so the list stays aligned with
        // immagini: three images with labels {"1": "A", "3": "C"} give ["A", null, "C"]. Label
        // keys beyond the image count are ignored. A missing label map gives an empty list, not a
        // list of nulls.
        val imageLabels: List<String?> =
            getMap("immagini_labels", inputMap)?.let {
                ArrayList(
                    (1..immagini.size).map { nr ->
                        it["$nr"] as? String
                    },
                )
            } ?: emptyList<String>()

        // Same one-based alignment as the image labels, counted against the floor plans.
        val planFloorLabels: List<String?> =
            getMap("planimetrie_labels", inputMap)?.let {
                ArrayList(
                    (1..planimetrie.size).map { nr ->
                        it["$nr"] as? String
                    },
                )
            } ?: emptyList<String>()

        val isStanza = getBooleanFlag("is_stanza", inputMap)

        // A link is kept only when both url and label are non-empty; otherwise externalUrl is
        // null.
        val externalUrl =
            getMap("externalUrl", inputMap)?.let { map ->
                val url = optString("url", map)
                val label = optString("label", map)
                if (
                    !url.isNullOrEmpty() &&
                    !label.isNullOrEmpty()
                ) {
                    ExternalUrl(
                        url = url,
                        label = label,
                    )
                } else {
                    null
                }
            }

        // creation_date is taken as milliseconds. last_mod_ts is taken as seconds, hence the
        // factor: 1000 becomes 1000000 ms. Both parse the value's text with toLong, so text that
        // is not a whole number throws NumberFormatException, which is not caught here.
        val creationTs = inputMap["creation_date"]?.let { Date(it.toString().toLong()) }
        val lastModTs = inputMap["last_mod_ts"]?.let { Date(it.toString().toLong() * 1000) }

        // May be null. getBooleanFlag and the visibility read further down both accept a null map.
        val adsFlags = getMap("adsFlags", inputMap)

        // The doppio_contratto map is stored only when this flag is set; otherwise the field is
        // null.
        val isDoppioContratto = getBooleanFlag("is_doppio_contratto", inputMap)

        val doppioContratto = inputMap["doppio_contratto"] as? Map<String, String>
        val descriptionLanguage = inputMap["description_language"]
        val descriptionToken = inputMap["description_token"]
        // Translation is offered only when all of these hold: the description has a language and a
        // token, the query map exists, and the language differs from the one LocaleProvider
        // returns, ignoring case. "EN" against "en" gives false; "de" against "en" gives true.
        // Token and language are stored only when this is true.
        val canBeTranslated =
            descriptionLanguage != null &&
                descriptionToken != null &&
                webserviceQuery != null &&
                !descriptionLanguage.toString().equals(
                    LocaleProvider.getLanguage(),
                    ignoreCase = true,
                )

        val presentedBy = optString("presented_by", inputMap)
        // Kept as Any? so it can be cast with as? Serializable at the end; a value that is not
        // Serializable becomes null there.
        val analytics: Any? = getMap("analytics", inputMap)

        // Each value of the keyFeatures map is passed to DefaultSource(2) and cast, and null
        // results are dropped. An absent or empty map gives an empty list. Groups go through
        // DefaultSource(4) with a non-null cast and no null filter, so a null result there throws.
        // Both lists meet again in mergeKeyFeatureGroups.
        val keyFeatures =
            getMap("keyFeatures", inputMap)?.takeIf { it.isNotEmpty() }?.mapValuesToList { DefaultSource(2)(it) as KeyFeature? }?.filterNotNull() ?: emptyList()
        val keyFeaturesGroups =
            getMap("keyFeaturesGroups", inputMap)?.takeIf { it.isNotEmpty() }?.mapValuesToList { DefaultSource(4)(it) as KeyFeaturesBaseGroup }
                ?: emptyList()

        val flagProposePrice = getBooleanFlag("flagProposePrice", inputMap)

        // Only the text before the first dot is kept: "125000.50" gives "125000". That text is
        // then converted by orZero and toLong. This conversion sits outside the try further down,
        // so a NumberFormatException it raises is not caught.
        val priceValue =
            optString("prezzo", inputMap)
                ?.let {
                    if (it.contains(".")) {
                        it.subSequence(0, it.indexOf(".")).toString()
                    } else {
                        it
                    }
                }.orZero()
                .toLong()

        val ad =
            Ad(
                id = optString("id", inputMap),
                uuid = optString("uuid", inputMap),
                code = optString("code", inputMap),
                idParent = null,
                isSubAd = false,
                isNuove_costruzioni = getBooleanFlag("is_nuove_costruzioni", inputMap),
                description = optString("description", inputMap),
                city = optString("city", inputMap),
                prezzo =
                    if (priceValue == 0L) {
                        // Used only when the numeric price is 0. Every character that is not a
                        // digit is dropped from the label, so "€ 1.250.000" gives 1250000. A label
                        // without digits keeps priceValue. A digit run too long for Long throws
                        // NumberFormatException, which is logged, and priceValue is kept.
                        val priceLabel: String? = optString("prezzo_formatted_label", inputMap)
                        if (priceLabel.isNotNullOrBlank()) {
                            // Fall back to the digits of the formatted label
                            val digits = priceLabel?.filter { it.isDigit() }
                            if (digits.isNotNullOrBlank()) {
                                digits?.let {
                                    try {
                                        it.toLong()
                                    } catch (nfe: NumberFormatException) {
                                        Logger.debug(timeLogId, "NumberFormatException prezzo: %s", nfe.toString())
                                        priceValue
                                    }
                                } ?: 0L
                            } else {
                                priceValue
                            }
                        } else {
                            priceValue
                        }
                    } else {
                        priceValue
                    },
                prezzo_formatted_label = optString("prezzo_formatted_label", inputMap),
                contratto = optString("contr", inputMap),
                immagini = immagini,
                immaginiHd = getList("immagini_hd", inputMap),
                imagesTags =
                    (getMap("images_tags", inputMap)?.mapValuesToList { it as Map<String, Any?> } ?: emptyList())
                        .map { t1 ->
                            ImageTag(
                                id = optString("id", t1) ?: "",
                                label = t1["label"] as String,
                                imagesIndices =
                                    getMap("imgs", t1)
                                        ?.mapValuesToList { it.toString().toInt() }
                                        ?: emptyList(),
                                isOverview = getBooleanFlag("overview", t1),
                            )
                        },
                videos = getList("videos", inputMap),
                planimetrie = planimetrie,
                planimetrieHd = getList("planimetrie_hd", inputMap),
                virtualTour = optString("url", getMap("vtour", inputMap)),
                latitude = optString("latitude", inputMap),
                longitude = optString("longitude", inputMap),
                nomeContratto = optString("contr_nome", inputMap),
                remote_id = optString("aid", webserviceQuery)!!,
                tipologia =
                    run {
                        // Reads the same prezzo_stanza map as prezzoStanza above, this time
                        // through getMap.
                        val rooms = getMap("prezzo_stanza", inputMap)
                        var tipologia = optString("tipologia", inputMap)
                        val tipologia2 = optString("tipologia2", inputMap)

                        // tipologia2 is appended to tipologia after a comma, or used alone when
                        // tipologia is empty: "A" and "B" give "A, B".
                        if (tipologia2.isNotNullOrBlank()) {
                            tipologia =
                                if (tipologia.isNullOrEmpty()) {
                                    tipologia2
                                } else {
                                    arrayOf(tipologia, tipologia2).joinToString(
                                        separator = ", ",
                                    )
                                }
                        }
                        // When room prices exist, a room label replaces the whole typology.
                        // label_1 wins when both it and prezzo_1 are present, otherwise label_2
                        // when both it and prezzo_2 are present; if neither pair is complete, the
                        // typology built above is kept.
                        if (rooms != null) {
                            val label1 = optString("label_1", rooms)
                            val price1 = optString("prezzo_1", rooms)
                            val price2 = optString("prezzo_2", rooms)
                            val label2 = optString("label_2", rooms)

                            if (price1 != null && label1 != null) {
                                tipologia = label1
                            } else if (price2 != null && label2 != null) {
                                tipologia = label2
                            }
                        }
                        tipologia
                    },
                flagind = optString("flagind", inputMap),
                catId = optString("cat_id", inputMap),
                address2 = optString("address2", inputMap),
                address3 = optString("address3", inputMap),
                address4 = optString("address4", inputMap),
                region = optString("region", inputMap),
                geoHash = optString("geoHash", inputMap),
                webservices_query = inputMap["webservices_query"] as Serializable?,
                tipId = optString("tip_id", inputMap),
                agency = agency,
                isAstaV2 = isAstaV2,
                extDetail =
                    extDetailMap?.let { extensionDetail ->
                        val offeredEstatesCount: Int =
                            optString("count_immobili", extensionDetail).orZero()
                        // count_immobili is converted through orZero to an Int. Both sales blocks
                        // come from buildSalesRevenue, which returns null instead of throwing when
                        // a part is missing.
                        ExtDetail(
                            countImmobili = offeredEstatesCount,
                            historySales =
                                buildSalesRevenue(
                                    "storico_vendite",
                                    extensionDetail,
                                ),
                            detailSales =
                                buildSalesRevenue(
                                    "dett_vendite",
                                    extensionDetail,
                                ),
                            modDep =
                                try {
                                    // Any exception while building this block, including a missing
                                    // title forced with !! or a list entry that is not a map, is
                                    // logged. modDep then becomes null and the rest of the ad is
                                    // still built.
                                    getMap("moddep", extensionDetail)?.let { stringNullMapVar ->
                                        val title = optString("title", stringNullMapVar)
                                        val dataList = getValueList("list", stringNullMapVar)
                                        ModDep(
                                            list = dataList.map(::buildFeature),
                                            title = title!!,
                                        )
                                    }
                                } catch (e: Exception) {
                                    Logger.exception(
                                        timeLogId,
                                        e,
                                    )
                                    null
                                },
                            documents =
                                try {
                                    // Missing title, icon, title and type texts default to empty
                                    // text, while ext and link may stay null. A list entry that is
                                    // not a map throws ClassCastException; the catch below logs it
                                    // and documents becomes null.
                                    getMap("documents", extensionDetail)?.let { stringNullMapVar ->
                                        return@let Documents(
                                            title = optString("title", stringNullMapVar) ?: "",
                                            docs =
                                                getMap("list", stringNullMapVar)?.let { stringAnyMapVar ->
                                                    stringAnyMapVar.mapValuesToList { (it as Map<String, String>).let { doc -> Doc(doc["ext"], doc["icon"] ?: "", doc["link"], doc["title"] ?: "", doc["type"] ?: "") } }
                                                } ?: emptyList(),
                                        )
                                    }
                                } catch (e: Exception) {
                                    Logger.error(
                                        timeLogId,
                                        "building error",
                                        e,
                                    )
                                    null
                                },
                            details =
                                getMap("details", extensionDetail)?.mapValuesToList { toMapOrNull(it).let { detail -> Details(getValueList("list", detail).map(::buildFeature), optString("title", detail), optString("section", detail)) } } ?: emptyList(),
                            ads =
                                getMap("immobili", extensionDetail)?.mapValuesToList {
                                    // Each offered unit is a full ad map built recursively. A
                                    // value that is not a map throws ClassCastException, and
                                    // nothing here catches it.
                                    buildAd(it as Map<String, Any?>, gson, false)
                                } ?: emptyList(),
                            auctionPvp =
                                getMap("astaPvp", extensionDetail)?.let {
                                    // Created whenever astaPvp exists, even when url is null.
                                    AuctionPvp(
                                        url = optString("url", it),
                                    )
                                },
                        )
                    },
                detailInfoList =
                    ArrayList<DetailInfo>().also { features ->
                        if (inputMap["rty"] == "co") {
                            (inputMap["income"] as? String)?.let {
                                // Rows are appended in a fixed order: income and walls only when
                                // rty is "co", then the four place and room labels only when rty
                                // is "cw". After those come capacity, rooms, bathrooms, units,
                                // floor, surface, luxury, bedrooms and the five yes/no fields.
                                // Each text row is added only when its value is a String, so a
                                // number that Gson read as Double is skipped.
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.Income,
                                        it,
                                    ),
                                )
                            }
                            (inputMap["wall"] as? String)?.let {
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.Walls,
                                        it,
                                    ),
                                )
                            }
                        }
                        if (inputMap["rty"] == "cw") {
                            (inputMap["formatted_posti_flex_label"] as? String)?.let {
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.FlexPlaces,
                                        it,
                                    ),
                                )
                            }
                            (inputMap["formatted_posti_fissi_label"] as? String)?.let {
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.FixedPlaces,
                                        it,
                                    ),
                                )
                            }
                            (inputMap["formatted_uffici_label"] as? String)?.let {
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.Offices,
                                        it,
                                    ),
                                )
                            }
                            (inputMap["formatted_sale_riunioni_label"] as? String)?.let {
                                features.add(
                                    DetailInfo(
                                        DetailInfo.Type.MeetingRooms,
                                        it,
                                    ),
                                )
                            }
                        }
                        (inputMap["capienza"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Capacity,
                                    it,
                                ),
                            )
                        }
                        (inputMap["formatted_rooms_label"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Rooms,
                                    it,
                                ),
                            )
                        }
                        (inputMap["formatted_bathrooms_label"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Bathrooms,
                                    it,
                                ),
                            )
                        }
                        // Auctions keep the units count inside extDetail
                        val unitsCount =
                            if (inputMap["is_asta_v2"] == "1") {
                                ((inputMap["extDetail"] as? Map<String, Any?>)?.get("count_immobili") as? String)?.toInt() ?: 1
                            } else {
                                (inputMap["count_immobili"] as? String)?.toInt() ?: 1
                            }
                        // Units appear only for more than one unit; a count of 1, or no count at
                        // all, adds nothing. The count text is parsed with toInt, so non-numeric
                        // text throws here. Only the string "1" in is_asta_v2 selects the
                        // extDetail count, not the linked flag and not a Boolean true.
                        if (unitsCount > 1) {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Units,
                                    unitsCount.toString(),
                                ),
                            )
                        }
                        (inputMap["piano"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Floor,
                                    it,
                                ),
                            )
                        }
                        (inputMap["formatted_surface_label"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Surface,
                                    it,
                                ),
                            )
                        }
                        // Adds the localized luxury text from resources rather than the raw flag,
                        // and only when is_luxury is the string "1".
                        if ((inputMap["is_luxury"] as? String) == "1") {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Luxury,
                                    AppServiceLocator.getApplication().getString(R.string.detail2_feature_luxury),
                                ),
                            )
                        }
                        (inputMap["bedroom"] as? String)?.let {
                            features.add(
                                DetailInfo(
                                    DetailInfo.Type.Bedrooms,
                                    it,
                                ),
                            )
                        }
                        // Each yes/no field maps "0" and "1" to the localized no and yes texts.
                        // Any other value, including a missing key or a Boolean, adds no row.
                        when (inputMap["elevator"] as? String) {
                            "0" -> AppServiceLocator.getApplication().getString(R.string.global_no)
                            "1" -> AppServiceLocator.getApplication().getString(R.string.global_yes)
                            else -> null
                        }?.let { features.add(DetailInfo(DetailInfo.Type.Elevator, it)) }
                        when (inputMap["balcony"] as? String) {
                            "0" -> AppServiceLocator.getApplication().getString(R.string.global_no)
                            "1" -> AppServiceLocator.getApplication().getString(R.string.global_yes)
                            else -> null
                        }?.let { features.add(DetailInfo(DetailInfo.Type.Balcony, it)) }
                        when (inputMap["terrace"] as? String) {
                            "0" -> AppServiceLocator.getApplication().getString(R.string.global_no)
                            "1" -> AppServiceLocator.getApplication().getString(R.string.global_yes)
                            else -> null
                        }?.let { features.add(DetailInfo(DetailInfo.Type.Terrace, it)) }
                        when (inputMap["furnished"] as? String) {
                            "0" -> AppServiceLocator.getApplication().getString(R.string.global_no)
                            "1" -> AppServiceLocator.getApplication().getString(R.string.global_yes)
                            else -> null
                        }?.let { features.add(DetailInfo(DetailInfo.Type.Furnished, it)) }
                        when (inputMap["cellar"] as? String) {
                            "0" -> AppServiceLocator.getApplication().getString(R.string.global_no)
                            "1" -> AppServiceLocator.getApplication().getString(R.string.global_yes)
                            else -> null
                        }?.let { features.add(DetailInfo(DetailInfo.Type.Cellar, it)) }
                    },
                immobili =
                    getMap("dettaglioImmobili", inputMap)?.mapValuesToList {
                        // Sub-units are full ad maps built recursively with isShortInfo false, so
                        // they also get isPortion false.
                        buildAd(it as Map<String, Any?>, gson, false)
                    } ?: emptyList(),
                porzioni =
                    getMap("porzioni", inputMap)?.mapValuesToList {
                        // Portions are built the same way, with isShortInfo false, so isPortion is
                        // false for them as well.
                        buildAd(it as Map<String, Any?>, gson, false)
                    } ?: emptyList(),
                mortgageDetail =
                    getMap("mutuiDetail", inputMap)?.let { mutuiDetail ->
                        MortgageDetail(
                            duration = optString("durata", mutuiDetail) ?: "",
                            payment = optString("rata", mutuiDetail) ?: "",
                            rate = optString("tasso", mutuiDetail) ?: "",
                            amount = optString("importo", mutuiDetail) ?: "",
                            loanPercentage = optString("perc_mutuo", mutuiDetail) ?: "",
                            depositPercentage = optString("perc_anticipo", mutuiDetail) ?: "",
                            price = optString("prezzo", mutuiDetail) ?: "",
                            url = optString("url", mutuiDetail) ?: "",
                            visibility = optString("visibility", mutuiDetail) ?: "1",
                            widgetVersion = optString("widget_version", mutuiDetail),
                            bannerUrl = optString("url_banner", mutuiDetail),
                            secondaryUrl = optString("secondaryUrl", mutuiDetail),
                        )
                    },
                bannerTop =
                    getMap("sponsorBanner", inputMap)?.let { map ->
                        AdCard(
                            title = optString("title", map) ?: "",
                            body = optString("description", map) ?: "",
                            image = AdCardImage(optString("img", map) ?: ""),
                            variant = optString("variant", map),
                            links = getMap("buttons", map)?.mapValuesToList { (it as Map<String, String>).let { link -> Link(link["title"] ?: "", link["link"] ?: "") } } ?: emptyList(),
                        )
                    },
                keyFeaturesGroups = keyFeaturesGroups.mergeKeyFeatureGroups(keyFeatures),
                keyFeatures = keyFeatures,
                formatted_rooms_label = optString("formatted_rooms_label", inputMap),
                formatted_surface_label = optString("formatted_surface_label", inputMap),
                prezzo_formatted_label_range = optString("prezzo_formatted_label_range", inputMap),
                rooms = optString("rooms", inputMap),
                bedrooms = optString("bedroom", inputMap),
                isFull = getBooleanFlag("is_full_detail", inputMap),
                rif = optString("riferimento", inputMap),
                brokerageId = optString("brokerageId", inputMap),
                surface = optString("surface", inputMap).orZero(),
                isLuxury = getBooleanFlag("is_luxury", inputMap),
                prezzo_stanza = prezzoStanza,
                disp_letto = optString("disp_letto", inputMap),
                likes = optString("pref_number", inputMap) ?: "0",
                dislikes = optString("unpref_number", inputMap) ?: "0",
                is_asta = isAsta,
                isRemote_disabled = getBooleanFlag("is_remote_disabled", inputMap),
                isStanza = isStanza,
                discountedPrice =
                    discountedPrice,
                imageLabels =
                    imageLabels,
                planLabels = planFloorLabels,
                videosThumbs = getList("videos_thumbs", inputMap),
                prezzo_label = optString("prezzo_label", inputMap),
                floor = optString("piano", inputMap),
                featuresTags = getList("featuresTags", inputMap),
                costs =
                    getValueList("info_costs", inputMap)
                        .let { infoCosts ->
                            getValueList("costs", inputMap)
                                .let { costs ->
                                    if (infoCosts.isEmpty() && costs.isEmpty()) {
                                        // Costs is null only when both info_costs and costs are
                                        // empty or missing; otherwise both lists are built, and
                                        // one of them may be empty.
                                        null
                                    } else {
                                        Costs(
                                            info = infoCosts.map(::buildFeature),
                                            details = costs.map(::buildFeature),
                                        )
                                    }
                                }
                        },
                schedules = getValueList("orari", inputMap).map(::buildFeature),
                fotoPlan =
                    getMap("fotoplan", inputMap)
                        ?.let { optString("url", it) },
                agent =
                    inputMap["agent"]?.let {
                        // A present agent value that is not a map throws ClassCastException. The
                        // brokerage is read with as?, so it is simply null when it is not a map.
                        val agentMap = it as Map<String, Any?>

                        // mandateExpirationDate is kept as the Long parsed from its text, and
                        // mandateType as text; each is null when absent.
                        val agentBrokerage =
                            (agentMap["brokerage"] as? Map<String, Any?>)?.let { brk ->
                                Brokerage(
                                    mandateExpirationDate =
                                        brk["mandateExpirationDate"]
                                            ?.toString()
                                            ?.toLong(),
                                    mandateType = brk["mandateType"]?.toString(),
                                )
                            }

                        // Text fields use as?, so a value that is not text becomes null instead of
                        // failing.
                        Agent(
                            name = agentMap["name"] as? String,
                            surname = agentMap["surname"] as? String,
                            thumb = agentMap["thumb"] as? String,
                            role = agentMap["role"] as? String,
                            brokerage = agentBrokerage,
                            replyTime = agentMap["replyTime"] as? String,
                        )
                    },
                roomAvailability =
                    buildSection(
                        inputMap,
                        "rooms_info",
                        "disponibilita",
                    ),
                roomInfo =
                    buildSection(
                        inputMap,
                        "rooms_info",
                        "informazioni",
                    ),
                roomIdealHousemate =
                    buildSection(
                        inputMap,
                        "roomates",
                        "coinquilino_ideale",
                    ),
                roomResidentsInfo =
                    buildSection(
                        inputMap,
                        "roomates",
                        "info_abitanti",
                    ),
                isLot = getBooleanFlag("is_lot", inputMap),
                site_url = optString("site_url", inputMap),
                externalUrl = externalUrl,
                consistency =
                    getMap("consistenze", inputMap)?.let {
                        // Consistency is null when tot, header and rows are all empty. Header
                        // values become label-only features, and each row becomes the text of its
                        // values in the row map's iteration order. Tot rows go through
                        // buildFeature.
                        val tot = getValueList("tot", it)
                        val header =
                            (
                                getMap("header", it)
                                    ?.mapValuesToList { column -> column.toString() } ?: emptyList()
                            ).toMutableList()
                        val rows =
                            getMap("rows", it)
                                ?.mapValuesToList { row -> row as Map<String, Any?> } ?: emptyList()
                        if (tot.isNotEmpty() || header.isNotEmpty() || rows.isNotEmpty()) {
                            Consistency(
                                headerList = header.map { column -> Feature(key = null, value = null, label = column) },
                                rowsList = rows.map { row -> row.values.map { it.toString() } },
                                totFeatureList = tot.map(::buildFeature),
                            )
                        } else {
                            null
                        }
                    },
                formatted_bathrooms_label = optString("formatted_bathrooms_label", inputMap),
                energyClass =
                    getMap("energy_class", inputMap).let {
                        // EnergyClass is always created, even without an energy_class map. In that
                        // case getMap returns null and both lists come out empty, so energyClass
                        // is never null on this path.
                        EnergyClass(
                            consumptions =
                                getMap("consumptions", it)?.mapValuesToList { consumption ->
                                    (consumption as Map<String, String>).let { c -> Consumption(c["label"], c["value"], c["color"], c["description"], c["icon"]) }
                                } ?: emptyList(),
                            features =
                                getValueList("features", it).map(::buildFeature),
                        )
                    },
                isAdNew = getBooleanFlag("new", adsFlags),
                visibilityFlag = buildFeature(adsFlags?.let { getMap("visibility", it) }),
                plainProperties = gson.toJson(inputMap),
                is_doppio_contratto = isDoppioContratto,
                doppio_contratto = if (isDoppioContratto) doppioContratto else null,
                canBeTranslated = canBeTranslated,
                translationToken = if (canBeTranslated) descriptionToken.toString() else null,
                descriptionLanguage = if (canBeTranslated) descriptionLanguage.toString() else null,
                presentedBy = presentedBy,
                capienza = capacity,
                isPortion = isShortInfo,
                rowTitle = rowTitle,
                creationDate = creationTs,
                lastUpdateDate = lastModTs,
                isUnread = getBooleanFlag("isUnread", inputMap),
                isTelreTroEnabled = flagProposePrice,
                analytics = analytics as? Serializable,
                advPromoBoxes =
                    getMap("enelPromoBoxes", inputMap)?.map { entry ->
                        val box = entry.value as Map<String, String>
                        // Type "gas" maps to GAS and "luce" to ELECTRICITY; anything else,
                        // including a missing type, gives UNKNOWN. The whole list is null, not
                        // empty, when the promo map is absent, and a box that is not a map throws
                        // ClassCastException.
                        val type =
                            when (optString("type", box) ?: "") {
                                "gas" -> AdvPromoType.GAS
                                "luce" -> AdvPromoType.ELECTRICITY
                                else -> AdvPromoType.UNKNOWN
                            }
                        // A missing link, title, subtitle or button label becomes empty text.
                        AdvPromoBox(
                            type,
                            optString("link", box) ?: "",
                            optString("title", box) ?: "",
                            optString("subtitle", box) ?: "",
                            optString("buttonLabel", box) ?: "",
                        )
                    },
            )
        return ad
    }

    /**
     * Maps a typed summary into the same Ad model with far fewer fields; whatever buildAd reads
     * that has no counterpart in AdData keeps the Ad defaults. adHelper is used for the id key,
     * number formatting and string resources. Unlike buildAd, this path makes no recursive calls,
     * and a missing price gets no fallback to the formatted label.
     */
    @JvmStatic
    fun buildAdFromSummary(
        adData: AdData,
        adHelper: AdHelper,
    ): Ad {
        val id = adData.id
        val realEstateType = adData.realEstateType
        // The Ad id is the value t1_2.g returns for the helper, the id text and the real-estate
        // type; remote_id further down keeps the plain id text.
        val adKey = t1_2.g(adHelper, id.toString(), realEstateType)
        val aid = id.toString()
        val flags = adData.flags
        val isNewConstruction = flags.isNewConstruction
        val location = adData.location
        val city = location.city.name
        val price = adData.price
        // A missing raw price becomes 0 here; nothing falls back to formattedValue as buildAd does
        // with its label.
        val priceValue = price.raw ?: 0L
        val startPrice = price.startPrice
        // The start price is run through formatNumber, and its "formatted" entry is prefixed with
        // the currency symbol and a space: symbol "€" with formatted value "250.000" gives "€
        // 250.000".
        val formattedStartPrice =
            if (startPrice.isNotNullOrBlank()) {
                "${CurrencyProvider.getCurrency().symbol} ${adHelper.formatNumber(startPrice!!)["formatted"]}"
            } else {
                null
            }
        val discount = price.discount
        // A discount of "15" becomes "(-15%)".
        val formattedDiscount =
            if (discount.isNotNullOrBlank()) {
                "(-$discount%)"
            } else {
                null
            }
        // Created when either part exists, so one of its two values may be null.
        val discountedPrice =
            if (formattedStartPrice == null && formattedDiscount == null) {
                null
            } else {
                DiscountedPrice(formattedStartPrice, formattedDiscount)
            }
        val contract = adData.contract
        val contractId = contract.id.toString()
        val media = adData.media
        // The full image list wins. Without it the main image alone is used, and without either
        // the list is empty.
        val images =
            media.images?.map { it.url }
                ?: (media.mainImage?.let { listOf(it) } ?: emptyList())
        val floorPlans = media.floorPlans?.map { it.url } ?: emptyList()
        val coordinates = location.coordinates
        // Coordinates become text, the same form buildAd stores. Without coordinates, latitude,
        // longitude, marker type and geo hash are all null.
        val latitude = coordinates?.latitude?.toString()
        val longitude = coordinates?.longitude?.toString()
        val properties = adData.properties
        val typologyName = properties.typology.name
        val markerType = coordinates?.marker?.type
        val categoryId = properties.category.id.toString()
        val galroren = location.galroren?.name
        val microzone = location.microzone?.name
        val region = location.region.name
        val geoHash = coordinates?.geoHash
        // mapOf with several pairs returns a LinkedHashMap, which is Serializable, so this cast
        // holds.
        val urlQuery = mapOf("aid" to id.toString(), "rty" to realEstateType) as Serializable
        val typologyId = properties.typology.id.toString()
        val advertiser = adData.advertiser
        val agencyId = advertiser.agencyId?.toString()
        // An advertiser counts as an agency whenever it has an agency id.
        val isAgency = advertiser.agencyId != null
        val analytics = adData.analytics
        // Agency name and court data come from the analytics map, not from the advertiser.
        val agencyName = analytics["agencyName"]?.toString()
        val courtId = analytics["courtId"]?.toString()
        val courtName = analytics["courtName"]?.toString()
        val phones = ArrayList<Phone>()
        // Phone types are matched by prefix, case-sensitively and in this order: "tel" gives
        // "fisso", "cell" gives "cellulare", "vTel" gives "virtuale", "green-phone" gives "numero
        // verde". Any other type gives empty text, and a null type gives a null label. The raw
        // type is kept as the phone's third value. map is used only to fill phones, and its result
        // is discarded.
        advertiser.phones?.map { phone ->
            val type = phone.type
            val label =
                type?.let {
                    when {
                        it.startsWith("tel") -> "fisso"
                        it.startsWith("cell") -> "cellulare"
                        it.startsWith("vTel") -> "virtuale"
                        it.startsWith("green-phone") -> "numero verde"
                        else -> ""
                    }
                }
            phones.add(Phone(label, phone.number, type))
        }
        // Only identity fields, phones and the visit button are set; address, coordinates and
        // schedule keep the Agency defaults.
        val agency =
            Agency(
                isAgency = isAgency,
                name = agencyName,
                idagenzia = agencyId,
                courtid = courtId,
                courtName = courtName,
                phones = phones,
                hasVisitButton = advertiser.hasVisitButton,
                agencyUuid = advertiser.agencyUuid,
            )
        // Here auction status means only the real-estate type "as", whereas buildAd reads the
        // is_asta_v2 flags.
        val isAuction = realEstateType == "as"
        val units = adData.units
        val surface = properties.surface
        // Rows follow buildAd's detailInfoList order but come from typed properties, with no rty
        // check and no capacity row. Units is added whenever units exists, even for a single unit.
        val significantFeatures =
            buildList {
                properties.income?.let { add(DetailInfo(DetailInfo.Type.Income, it)) }
                properties.walls?.let { add(DetailInfo(DetailInfo.Type.Walls, it)) }
                properties.flexPlaces?.let { add(DetailInfo(DetailInfo.Type.FlexPlaces, it.toString())) }
                properties.fixedPlaces?.let { add(DetailInfo(DetailInfo.Type.FixedPlaces, it.toString())) }
                properties.offices?.let { add(DetailInfo(DetailInfo.Type.Offices, it.toString())) }
                properties.meetingRooms?.let { add(DetailInfo(DetailInfo.Type.MeetingRooms, it.toString())) }
                properties.rooms?.let { add(DetailInfo(DetailInfo.Type.Rooms, it)) }
                properties.bathrooms?.let { add(DetailInfo(DetailInfo.Type.Bathrooms, it)) }
                if (units != null) {
                    add(DetailInfo(DetailInfo.Type.Units, units.count.toString()))
                }
                properties.floor?.let { add(DetailInfo(DetailInfo.Type.Floor, it)) }
                // With a positive unit count the text comes from the detail_surface_units format,
                // filled with value then unit. Otherwise value and unit are joined by a space, as
                // in "85 m²".
                if (surface != null) {
                    val unit = surface.unit
                    val value = surface.value
                    val surfaceText =
                        if (units != null && units.count.orZero() > 0) {
                            String.format(adHelper.getStringResource(R.string.detail_surface_units), value, unit)
                        } else {
                            "$value $unit"
                        }
                    add(DetailInfo(DetailInfo.Type.Surface, surfaceText))
                }
                if (properties.isLuxury) {
                    add(DetailInfo(DetailInfo.Type.Luxury, adHelper.getStringResource(R.string.detail2_feature_luxury)))
                }
                properties.bedrooms?.let { add(DetailInfo(DetailInfo.Type.Bedrooms, it)) }
                addYesNoInfo(adHelper, properties.elevator, DetailInfo.Type.Elevator)
                addYesNoInfo(adHelper, properties.balcony, DetailInfo.Type.Balcony)
                addYesNoInfo(adHelper, properties.terrace, DetailInfo.Type.Terrace)
                addYesNoInfo(adHelper, properties.furnished, DetailInfo.Type.Furnished)
                addYesNoInfo(adHelper, properties.cellar, DetailInfo.Type.Cellar)
            }
        // The numeric surface value, or 0 when there is no surface.
        val area = surface?.value.orZero()
        // Captions come only from the full image list. When images fall back to the main image,
        // imageLabels is empty and not aligned with immagini.
        val imageLabels = media.images?.map { it.caption } ?: emptyList()
        val visibility = flags.visibility
        // The Feature gets the typed options, the key and the label, with a null value. Without
        // visibility, visibilityFlag is null here, whereas buildAd always builds one.
        val visibilityFeature =
            if (visibility != null) {
                Feature(
                    visibility.options.map { Opt(it.label, it.value) },
                    visibility.key,
                    null,
                    visibility.label,
                )
            } else {
                null
            }
        // plainProperties holds the summary re-encoded with the same AdData serializer that toAd
        // uses to decode summary records.
        val jsonData = JsonConfig.json.encodeToString(AdData.serializer(), adData)
        // remoteDisabled inverts isRemoteEnabled, and a missing isUnread counts as false.
        val remoteDisabled = !adData.isRemoteEnabled
        val isUnread = adData.isUnread == true
        // analytics is cast with as, so a map that is not Serializable throws ClassCastException
        // here; buildAd uses as? and stores null instead.
        return Ad(
            id = adKey,
            uuid = adData.uuid,
            isNuove_costruzioni = isNewConstruction,
            city = city,
            title = adData.subtitle,
            prezzo = priceValue,
            prezzo_formatted_label = price.formattedValue,
            contratto = contractId,
            immagini = images,
            planimetrie = floorPlans,
            latitude = latitude,
            longitude = longitude,
            nomeContratto = contract.name,
            remote_id = aid,
            tipologia = typologyName,
            flagind = markerType,
            catId = categoryId,
            address2 = galroren,
            address3 = location.address,
            address4 = microzone,
            region = region,
            geoHash = geoHash,
            webservices_query = urlQuery,
            tipId = typologyId,
            agency = agency,
            isAstaV2 = isAuction,
            detailInfoList = significantFeatures,
            formatted_rooms_label = properties.rooms,
            prezzo_formatted_label_range = price.formattedValue,
            rooms = properties.rooms,
            surface = area,
            isLuxury = properties.isLuxury,
            isRemote_disabled = remoteDisabled,
            discountedPrice = discountedPrice,
            imageLabels = imageLabels,
            prezzo_label = price.formattedValue,
            floor = properties.floor,
            formatted_bathrooms_label = properties.bathrooms,
            isAdNew = flags.isNew,
            visibilityFlag = visibilityFeature,
            plainProperties = jsonData,
            creationDate = adData.creationDate,
            isUnread = isUnread,
            analytics = analytics as Serializable,
        )
    }

    /**
     * The cast only checks that value is a Map, so a map with non-String keys passes. Null and
     * values that are not maps give null.
     */
    @JvmStatic
    fun toMapOrNull(value: Any?): Map<String, Any?>? {
        return value as? Map<String, Any?>
    }

    /**
     * Null when map is null, the key is absent, or the value under the key is not a map.
     */
    @JvmStatic
    fun getMap(
        key: String,
        map: Map<*, *>?,
    ): Map<String, Any?>? {
        return toMapOrNull(map?.get(key))
    }

    /**
     * Reads a map of maps as a list of string maps; an absent, non-map or empty parent gives an
     * empty list. Each value is cast to Map, so a value that is not a map throws
     * ClassCastException. Inner value types are not checked by that cast.
     */
    @JvmStatic
    fun getValueList(
        key: String,
        map: Map<*, *>?,
    ): List<Map<String, String>> {
        return getMap(key, map)?.takeIf { it.isNotEmpty() }?.mapValuesToList {
            it as Map<String, String>
        } ?: emptyList()
    }

    /**
     * Compares the value's text, so "1", the string "true" and a Boolean true count as true. "0",
     * a Double 1.0 read by Gson, a missing key and a null map all give false.
     */
    @JvmStatic
    fun getBooleanFlag(
        key: String,
        map: Map<*, *>?,
    ): Boolean {
        return map?.get(key).toString() == "1" || map?.get(key).toString() == "true"
    }

    /**
     * Takes the values of a nested map as text, so a positional object such as {"0": "a", "1":
     * "b"} yields "a" and "b". A JSON array, an empty object or a missing key give an empty list.
     */
    @JvmStatic
    fun getList(
        key: String,
        map: Map<*, *>?,
    ): List<String> =
        getMap(key, map)?.takeIf { it.isNotEmpty() }?.mapValuesToList { it.toString() }
            ?: emptyList()

    /**
     * Any field may be null. With a null map every text field is null and the option list is
     * empty, which is what buildAd stores as visibilityFlag when adsFlags has no visibility map.
     */
    @JvmStatic
    fun buildFeature(map: Map<*, *>?): Feature {
        return Feature(
            buildOpts(map),
            optString("key", map),
            optString("value", map),
            optString("label", map),
            optString("icon", map),
        )
    }

    /**
     * Only the first key is tested. {"0": {...}, "1": {...}} gives one Opt per entry, with empty
     * text for a missing label. {"label": "Yes", "value": "1"} gives a single Opt. {"a": "x"}
     * gives Opt("a", "x"), and in that form every value must be text or null, or the cast throws.
     * An empty or absent opt map gives an empty list.
     */
    @JvmStatic
    fun buildOpts(map: Map<*, *>?): List<Opt> {
        val opts = getMap("opt", map)
        return opts?.let {
            // Numeric keys mean a list of options, otherwise a single option or a key/value map
            if (it.keys.firstOrNull()?.toIntOrNull() != null) {
                it.mapValuesToList { option ->
                    val optionMap = toMapOrNull(option)
                    Opt(optString("label", optionMap).orEmpty(), optString("value", optionMap))
                }
            } else {
                val label = optString("label", it)
                val value = optString("value", it)
                if (label != null) {
                    listOf(Opt(label, value))
                } else {
                    it.map { (key, optionValue) -> Opt(key, optionValue as String?) }
                }
            }
        } ?: emptyList()
    }

    /**
     * Returns null when the group is absent, when no entry's inner key equals sectionKey, or when
     * the matching entry has no data rows. Entries that are not maps are logged and skipped, and
     * the first match wins. The title defaults to empty text.
     */
    @JvmStatic
    fun buildSection(
        map: Map<*, *>,
        groupKey: String,
        sectionKey: String,
    ): Section? {
        val sections = getMap(groupKey, map) ?: return null
        val rooms =
            sections.entries.mapNotNull { (key, value) ->
                toMapOrNull(value) ?: run {
                    Logger.error(timeLogId, "Room null at key %s", null, key)
                    null
                }
            }
        // Sections are matched by their inner "key" value, not by the key they sit under in the
        // group map.
        val room = rooms.firstOrNull { it["key"] == sectionKey } ?: return null
        val data = getValueList("data", room)
        if (data.isEmpty()) {
            return null
        }
        return Section(optString("title", room) ?: "", data.map(::buildFeature))
    }

    /**
     * Both list and title are required. Either one missing throws inside the try, is logged and
     * yields null, the same result as an absent key. Each list row becomes features keyed by
     * column name, with the column's text as value.
     */
    @JvmStatic
    fun buildSalesRevenue(
        key: String,
        map: Map<*, *>?,
    ): Sales? {
        try {
            val salesMap = getMap(key, map)
            if (salesMap != null) {
                val title = optString("title", salesMap)
                val list = getMap("list", salesMap)?.mapValuesToList { row -> (row as Map<String, String>).map { (key, value) -> Feature(key = key, value = value) } }
                return Sales(list!!, title!!)
            }
        } catch (e: Exception) {
            Logger.exception(timeLogId, e)
        }
        return null
    }

    /**
     * With no groups, every feature goes into one untitled group, which exists even when
     * keyFeatures is empty. Otherwise each group keeps, in its item order, the features whose keys
     * it lists, dropping unknown keys. Example: features a, b, c and one group listing a and x
     * give the group [a] plus a trailing group [b, c].
     */
    @JvmStatic
    fun List<KeyFeaturesBaseGroup>.mergeKeyFeatureGroups(keyFeatures: List<KeyFeature>): List<KeyFeaturesGroup> {
        if (isEmpty()) {
            return listOf(KeyFeaturesGroup(null, null, keyFeatures))
        }
        // When several features share a key, associateBy keeps only the last of them, so only that
        // one can appear in a group.
        val featuresByKey = keyFeatures.associateBy { it.key }
        val groups =
            map { group ->
                KeyFeaturesGroup(
                    group.label,
                    group.icon,
                    group.items.mapNotNull { featuresByKey[it] },
                )
            }.toMutableList()
        // Features that are not part of any group go into a trailing untitled group
        val ungrouped =
            (groups.flatMap { it.items } + keyFeatures)
                .groupBy { it.key }
                .filter { it.value.size == 1 }
                .flatMap { it.value }
        // A key seen exactly once in the combined list belongs to no group. Two features sharing a
        // key that no group lists are counted twice, so they land in neither a group nor the
        // trailing group.
        if (ungrouped.isNotEmpty()) {
            groups.add(KeyFeaturesGroup(null, null, ungrouped))
        }
        return groups
    }

    /**
     * Tries id, then uuid, then remote_id, taking the first that is not blank. A null ad, or all
     * three blank, gives empty text.
     */
    @JvmStatic
    fun getAdKey(ad: Ad?): String {
        if (ad != null) {
            val id = ad.id
            if (id != null && id.isNotNullOrBlank()) {
                return ad.id!!
            }
        }
        if (ad != null) {
            val uuid = ad.uuid
            if (uuid != null && uuid.isNotNullOrBlank()) {
                return ad.uuid!!
            }
        }
        if (ad != null) {
            val aid = ad.remote_id
            if (aid != null && aid.isNotNullOrBlank()) {
                return ad.remote_id!!
            }
        }
        return ""
    }

    /**
     * Removes the given state flag; when no state is left the ad falls back to UNKNOWN (1).
     */
    @JvmStatic
    fun removeAdState(
        status: Int,
        adDetail: AdDetail?,
    ) {
        val state = adDetail?.state
        Logger.debug(
            timeLogId,
            "ad: %s, remove state: %d",
            adDetail?.adId,
            state,
        )
        // Clears the bits of status with a mask: state 6 with status 2 gives 4. A null adDetail is
        // only logged.
        adDetail?.setState(status.inv() and (state ?: 0))
        if (adDetail != null && adDetail.state == 0) {
            Logger.debug(
                timeLogId,
                "removed all status, set unknown",
            )
            Logger.debug(
                timeLogId,
                "ad: %s, add state UNKNOWN",
                adDetail.adId,
            )
            // Cannot loop: updateAdState with 1 only sets that bit, and because its status is 1 it
            // does not call back here.
            updateAdState(1, adDetail)
        }
    }

    /**
     * Adds the given state flag; any state other than UNKNOWN (1) clears UNKNOWN.
     */
    @JvmStatic
    fun updateAdState(
        status: Int,
        adDetail: AdDetail?,
    ) {
        val state = adDetail?.state
        Logger.debug(
            timeLogId,
            "ad: %s, add state: %d",
            adDetail?.adId,
            state,
        )
        // Sets the bits of status: state 1 with status 4 gives 5, and the call below then clears
        // bit 1 to leave 4.
        adDetail?.setState((state ?: 0) or status)

        if (status != 1) {
            Logger.debug(
                timeLogId,
                "if not unknown",
            )
            Logger.debug(
                timeLogId,
                "ad: %s, remove state UNKNOWN",
                adDetail?.adId,
            )
            // This call reaches updateAdState again only when clearing bit 1 leaves 0, which needs
            // a status of 0. That second call sets 1 and stops there.
            removeAdState(1, adDetail)
        }
    }

    /**
     * The infix and binds tighter than !=, so this tests whether status and adState share any bit.
     * A null state counts as 0 and gives false.
     */
    @JvmStatic
    fun hasAdState(
        status: Int,
        adState: Int?,
    ): Boolean {
        return status and (adState ?: 0) != 0
    }
}

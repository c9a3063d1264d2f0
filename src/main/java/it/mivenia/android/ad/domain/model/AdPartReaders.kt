package it.mivenia.android.ad.domain.model

import android.os.Parcel
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent
import it.mivenia.android.ad.detail.domain.model.Costs
import it.mivenia.android.ad.detail.domain.model.ExtDetail
import it.mivenia.android.ad.detail.domain.model.ExternalUrl
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.ImageTag
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.domain.model.Section
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.ad.detail.summary.domain.model.DiscountedPrice
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo
import it.mivenia.android.ad.detail.surface.data.model.Consistency
import kotlinx.parcelize.parcelableCreator

/*
 * Readers of the parts of an [Ad] in a parcel. Ad writes each part with the part's own
 * writeToParcel, so each reader hands the parcel to the part's CREATOR, which reads the fields back
 * in the same order. Ad's parcel constructor calls them as Agency(parcel), Costs(parcel), ...
 */

internal fun Agency(parcel: Parcel): Agency = Agency.CREATOR.createFromParcel(parcel)

internal fun Agent(parcel: Parcel): Agent = Agent.CREATOR.createFromParcel(parcel)

internal fun AdvPromoBox(parcel: Parcel): AdvPromoBox = AdvPromoBox.CREATOR.createFromParcel(parcel)

internal fun Costs(parcel: Parcel): Costs = Costs.CREATOR.createFromParcel(parcel)

internal fun ExtDetail(parcel: Parcel): ExtDetail = ExtDetail.CREATOR.createFromParcel(parcel) as ExtDetail

internal fun ExternalUrl(parcel: Parcel): ExternalUrl = ExternalUrl.CREATOR.createFromParcel(parcel) as ExternalUrl

internal fun Feature(parcel: Parcel): Feature = Feature.CREATOR.createFromParcel(parcel) as Feature

internal fun ImageTag(parcel: Parcel): ImageTag = ImageTag.CREATOR.createFromParcel(parcel) as ImageTag

internal fun KeyFeature(parcel: Parcel): KeyFeature = KeyFeature.CREATOR.createFromParcel(parcel)

internal fun KeyFeaturesGroup(parcel: Parcel): KeyFeaturesGroup = KeyFeaturesGroup.CREATOR.createFromParcel(parcel)

internal fun Section(parcel: Parcel): Section = Section.CREATOR.createFromParcel(parcel)

internal fun EnergyClass(parcel: Parcel): EnergyClass = EnergyClass.CREATOR.createFromParcel(parcel)

internal fun DiscountedPrice(parcel: Parcel): DiscountedPrice = DiscountedPrice.CREATOR.createFromParcel(parcel) as DiscountedPrice

internal fun DetailInfo(parcel: Parcel): DetailInfo = DetailInfo.CREATOR.createFromParcel(parcel)

/** MortgageDetail is a Parcelize class, so its creator is the generated one. */
internal fun MortgageDetail(parcel: Parcel): MortgageDetail = parcelableCreator<MortgageDetail>().createFromParcel(parcel)

/** Consistency is a Parcelize class, so its creator is the generated one. */
internal fun Consistency(parcel: Parcel): Consistency = parcelableCreator<Consistency>().createFromParcel(parcel)

/*
 * Rebuilds many unrelated Parcelable types from a Parcel, choosing the type by an integer id fixed
 * when each ParcelCreator is constructed. A type's CREATOR, as SurfaceModel's does with id 0,
 * holds one ParcelCreator, and Android calls createFromParcel to read one object or newArray to
 * allocate a typed array. Both methods branch on the same id, so each id must map to the same type
 * in both. Simple models are read field by field in a fixed order, ids 3 to 7 walk a header-tagged
 * stream up to an end position, and any id outside 0 to 28 reads a wrapped ResultReceiver.
 */
package app.pages

import gms.location.BinderIntentRequest
import gms.location.LocationRequestParams
import gms.location.LocationUpdateRequest
import gms.location.PlaceDetails
import gms.location.StatusResult
import app.contact.ContactDetails
import app.contact.ContactInfo
import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.b_2
import android.support.v4.media.i
import android.support.v4.media.session.resultReceiverWrapper
import android.support.v4.media.session.resultReceiverWrapperArray
import app.auth.event.parcelizedCreator
import app.extra.Extra
import app.galroren.ui.GalroRenHeaderUiModel
import app.galroren.ui.GalroRenWithMicroZoneUiModel
import app.galroren.ui.MicroZoneUiModel
import app.picker2.PickerElement
import app.update.status.ForceUpdate
import app.update.status.SystemDown
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.location.LocationRequest
import gms.auth.ActionItem
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoType
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import locality.model.FrequentSuggestionModel
import ui.filters.AvailabilityModel
import ui.filters.DefaultMode
import ui.filters.FiltersParams
import ui.filters.NotificationMode
import ui.filters.SortOrderUiModel
import ui.filters.UnreadNewAdsMode
import app.bundle.ParcelableBundle
import gms.attachment.AttachmentItem

/**
 * The id never changes after construction, so one instance always reads and allocates one type: id
 * 0 yields SurfaceModel, while 29 or -1 yield the ResultReceiver wrapper.
 */
class ParcelCreator(private val `$classId`: Int) : Parcelable.Creator<Any> {
  /**
   * Each branch must read exactly the values, types and order written for its class; reading one
   * value too many or too few shifts every later read. The nullable return lets branch 25 yield
   * null.
   */
  public override fun createFromParcel(`parcel`: Parcel): Any? = when (`$classId`) {
      0 -> {
          val icon: Int = parcel.readInt()
          val title: kotlin.String = checkNotNull(parcel.readString())
          val size: Int = parcel.readInt()
          // The size read from the parcel becomes the capacity; a negative size makes ArrayList
          // throw IllegalArgumentException before any element is read.
          val infoList: ArrayList<Parcelable?> = ArrayList<Parcelable?>(size)
          // For size 0 the range 0..-1 is empty and the list stays empty; for size 3, elements 0,
          // 1 and 2 are read.
          for (index: Int in 0.rangeTo(size - 1)) {
              // Elements are resolved with SurfaceModel's class loader, and null entries are kept
              // in the list rather than dropped.
              val value: Parcelable? = parcel.readParcelable(SurfaceModel::class.java.getClassLoader())
              infoList.add(value)
          }
          SurfaceModel(icon, title, infoList)
      }
      1 -> {
          // The int is read and dropped only to move the parcel position past it; the shared
          // object is returned as is.
          parcel.readInt()
          ForceUpdate
      }
      2 -> {
          parcel.readInt()
          SystemDown
      }
      3 -> {
          // end bounds the field loop below, which runs only while the data position is before it.
          val end: Int = z1_2.Q(parcel)
          var iBinder: IBinder? = null
          var iBinder2: IBinder? = null
          var pendingIntent: PendingIntent? = null
          var tag: String? = null
          // code stays 0 when the stream has no field 1.
          var code: Int = 0
          while (parcel.dataPosition() < end) {
              val header: Int = parcel.readInt()
              // The field number is the header converted to Char, which keeps its low 16 bits;
              // field 5 and any other number not listed here goes to the else branch.
              when (header.toChar()) {
                  1.toChar() -> code = z1_2.C(parcel, header)
                  2.toChar() -> iBinder = z1_2.B(parcel, header)
                  3.toChar() -> iBinder2 = z1_2.B(parcel, header)
                  4.toChar() -> pendingIntent = z1_2.m(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                  6.toChar() -> tag = z1_2.n(parcel, header)
                  else -> z1_2.G(parcel, header)
              }
          }
          // Called once after the loop with the same end value that bounded it.
          z1_2.r(parcel, end)
          // Any field missing from the stream leaves its null or zero default in the result.
          BinderIntentRequest(code, iBinder, iBinder2, pendingIntent, tag)
      }
      4 -> {
          val end: Int = z1_2.Q(parcel)
          var locationRequest: LocationRequest? = null
          var arrayList: ArrayList<ActionItem>? = null
          var flag8: Boolean = false
          var flag9: Boolean = false
          var flag11: Boolean = false
          var flag12: Boolean = false
          // Long.MAX_VALUE is kept when field 14 is absent; the four flags default to false.
          var value14: Long = 9223372036854775807L
          while (parcel.dataPosition() < end) {
              val header: Int = parcel.readInt()
              when (header.toChar()) {
                  1.toChar() -> locationRequest = z1_2.m(parcel, header, LocationRequest.CREATOR) as LocationRequest?
                  5.toChar() -> arrayList = z1_2.q(parcel, header, ActionItem.CREATOR)
                  8.toChar() -> flag8 = z1_2.x(parcel, header)
                  9.toChar() -> flag9 = z1_2.x(parcel, header)
                  11.toChar() -> flag11 = z1_2.x(parcel, header)
                  12.toChar() -> flag12 = z1_2.x(parcel, header)
                  // Field 13 is read so the position advances, but its string is discarded.
                  13.toChar() -> z1_2.n(parcel, header)
                  14.toChar() -> value14 = z1_2.E(parcel, header)
                  else -> z1_2.G(parcel, header)
              }
          }
          z1_2.r(parcel, end)
          LocationRequestParams(locationRequest, arrayList, flag8, flag9, flag11, flag12, value14)
      }
      5 -> {
          val end: Int = z1_2.Q(parcel)
          var locationRequestParams: LocationRequestParams? = null
          var iBinder3: IBinder? = null
          var iBinder4: IBinder? = null
          var pendingIntent2: PendingIntent? = null
          var iBinder5: IBinder? = null
          var tag: String? = null
          // Unlike ids 3 and 6, code here defaults to 1 when field 1 is absent.
          var code: Int = 1
          while (parcel.dataPosition() < end) {
              val header: Int = parcel.readInt()
              when (header.toChar()) {
                  1.toChar() -> code = z1_2.C(parcel, header)
                  2.toChar() -> locationRequestParams = z1_2.m(parcel, header, LocationRequestParams.CREATOR) as LocationRequestParams?
                  3.toChar() -> iBinder3 = z1_2.B(parcel, header)
                  4.toChar() -> pendingIntent2 = z1_2.m(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                  5.toChar() -> iBinder4 = z1_2.B(parcel, header)
                  6.toChar() -> iBinder5 = z1_2.B(parcel, header)
                  8.toChar() -> tag = z1_2.n(parcel, header)
                  else -> z1_2.G(parcel, header)
              }
          }
          z1_2.r(parcel, end)
          LocationUpdateRequest(code, locationRequestParams, iBinder3, iBinder4, pendingIntent2, iBinder5, tag)
      }
      6 -> {
          val end: Int = z1_2.Q(parcel)
          var firstText: String? = null
          var secondText: String? = null
          var thirdText: String? = null
          var arrayList2: ArrayList<AttachmentItem>? = null
          var placeDetails: PlaceDetails? = null
          var code: Int = 0
          while (parcel.dataPosition() < end) {
              val header: Int = parcel.readInt()
              when (header.toChar()) {
                  1.toChar() -> code = z1_2.C(parcel, header)
                  3.toChar() -> firstText = z1_2.n(parcel, header)
                  4.toChar() -> secondText = z1_2.n(parcel, header)
                  6.toChar() -> thirdText = z1_2.n(parcel, header)
                  // Field 7 holds a nested PlaceDetails read through that type's CREATOR, so one
                  // value can contain another of its own type.
                  7.toChar() -> placeDetails = z1_2.m(parcel, header, PlaceDetails.CREATOR) as PlaceDetails?
                  8.toChar() -> arrayList2 = z1_2.q(parcel, header, AttachmentItem.CREATOR)
                  else -> z1_2.G(parcel, header)
              }
          }
          z1_2.r(parcel, end)
          // Arguments follow the constructor's order, not the field numbers: the attachments from
          // field 8 come before the nested details from field 7.
          PlaceDetails(code, firstText, secondText, thirdText, arrayList2, placeDetails)
      }
      7 -> {
          val end: Int = z1_2.Q(parcel)
          var status: Status? = null
          while (parcel.dataPosition() < end) {
              val header: Int = parcel.readInt()
              when (header.toChar()) {
                  // Only field 1 is kept, so a stream without it yields a StatusResult whose
                  // status is null.
                  1.toChar() -> status = z1_2.m(parcel, header, Status.CREATOR) as Status?
                  else -> z1_2.G(parcel, header)
              }
          }
          z1_2.r(parcel, end)
          StatusResult(status)
      }
      8 -> {
          val label: String? = parcel.readString()
          val flag1: Boolean = parcel.readInt() != 0
          val flag2: Boolean = parcel.readInt() != 0
          // label!! throws NullPointerException when a null string was read; each Boolean is true
          // for any nonzero int, so 0 is false and 1 or 5 are true.
          GalroRenHeaderUiModel(label!!, flag1, flag2)
      }
      9 -> {
          val text: String? = parcel.readString()
          val label: String? = parcel.readString()
          val flag1: Boolean = parcel.readInt() != 0
          val flag2: Boolean = parcel.readInt() != 0
          val size2: Int = parcel.readInt()
          val microZones: ArrayList<MicroZoneUiModel?> = ArrayList<MicroZoneUiModel?>(size2)
          for (index2: Int in 0.rangeTo(size2 - 1)) {
              // Elements are read back to back with no presence flag in front, unlike the nullable
              // lastItem in id 14.
              val value2: MicroZoneUiModel? = parcelizedCreator<MicroZoneUiModel>().createFromParcel(parcel)
              microZones.add(value2)
          }
          // filterNotNull drops any null elements, so the list passed on can be shorter than
          // size2.
          GalroRenWithMicroZoneUiModel(text!!, label!!, flag1, flag2, microZones.filterNotNull())
      }
      10 -> {
          val text: String? = parcel.readString()
          val label: String? = parcel.readString()
          val flag: Boolean = parcel.readInt() != 0
          val extraText: String? = parcel.readString()
          // Named arguments map the reads: first string to id, second to name, the flag to
          // isSelected, the last string to galroRenId.
          MicroZoneUiModel(isSelected = flag, id = text!!, name = label!!, galroRenId = extraText!!)
      }
      11 -> {
          val text: String? = parcel.readString()
          val number: Int = parcel.readInt()
          Extra(text!!, number)
      }
      12 -> {
          ParcelableBundle(parcel)
      }
      13 -> {
          // checkNotNull throws IllegalStateException on a null string, and valueOf throws
          // IllegalArgumentException when the string names no AdvPromoType constant.
          val advPromoType: AdvPromoType = AdvPromoType.valueOf(checkNotNull(parcel.readString()))
          val title: String? = parcel.readString()
          val text: String? = parcel.readString()
          val label: String? = parcel.readString()
          val extraText: String? = parcel.readString()
          AdvPromoBox(advPromoType, title!!, text!!, label!!, extraText!!)
      }
      14 -> {
          val frequent: Int = parcel.readInt()
          // An int presence flag comes first: 0 means null and nothing more is read, any other
          // value means a suggestion follows.
          val lastItem: LocalitySearchSuggestion? = if (parcel.readInt() == 0) null else LocalitySearchSuggestion.CREATOR.createFromParcel(parcel)
          val size3: Int = parcel.readInt()
          val suggestions: ArrayList<LocalitySearchSuggestion?> = ArrayList<LocalitySearchSuggestion?>(size3)
          for (index3: Int in 0.rangeTo(size3 - 1)) {
              val value3: LocalitySearchSuggestion? = LocalitySearchSuggestion.CREATOR.createFromParcel(parcel)
              suggestions.add(value3)
          }
          // toMutableList hands the model a new list holding only the non-null suggestions.
          FrequentSuggestionModel(frequent, lastItem, suggestions.filterNotNull().toMutableList())
      }
      15 -> {
          val type: kotlin.String? = parcel.readString()
          val label: String? = parcel.readString()
          // The casts throw ClassCastException if the parcel holds some other Parcelable in these
          // positions.
          val city: City? = parcel.readParcelable(LocalitySearchSuggestion::class.java.getClassLoader()) as City?
          val location: Location? = parcel.readParcelable(LocalitySearchSuggestion::class.java.getClassLoader()) as Location?
          LocalitySearchSuggestion(type, label, city, location!!)
      }
      16 -> {
          val type2: kotlin.String? = parcel.readString()
          val count: Int = parcel.readInt()
          AvailabilityModel(type2!!, count)
      }
      17 -> {
          val size4: Int = parcel.readInt()
          // LinkedHashMap keeps entries in read order; a repeated key overwrites the earlier
          // value, so 3 pairs with one duplicate key give a map of 2.
          val params: MutableMap<kotlin.String, kotlin.String> = LinkedHashMap<kotlin.String, kotlin.String>(size4)
          for (index4: Int in 0.rangeTo(size4 - 1)) {
              // Each pair is a key string followed by a value string; either one being null throws
              // NullPointerException.
              params.put(key = parcel.readString()!!, value = parcel.readString()!!)
          }
          // The two PickerElement values are read after the whole map, left to right in argument
          // order.
          FiltersParams(params, parcel.readParcelable(FiltersParams::class.java.getClassLoader()) as PickerElement?, parcel.readParcelable(FiltersParams::class.java.getClassLoader()) as PickerElement?)
      }
      18 -> {
          val name: kotlin.String? = parcel.readString()
          val label: String? = parcel.readString()
          val value4: kotlin.String? = parcel.readString()
          // Only name is forced non-null; label and value4 may stay null.
          SortOrderUiModel(name!!, label, value4)
      }
      19 -> {
          parcel.readInt()
          DefaultMode
      }
      20 -> {
          parcel.readInt()
          NotificationMode
      }
      21 -> {
          parcel.readInt()
          UnreadNewAdsMode
      }
      22 -> {
          val name: String? = parcel.readString()
          val label: String? = parcel.readString()
          val value: String? = parcel.readString()
          ContactInfo(name, label, value)
      }
      23 -> {
          val name: String? = parcel.readString()
          val label: String? = parcel.readString()
          // Same presence flag as id 14: 0 gives a null ContactInfo, anything else reads one
          // inline.
          val from: ContactInfo? = if (parcel.readInt() == 0) null else ContactInfo.CREATOR.createFromParcel(parcel)
          val flag1: Boolean = parcel.readInt() != 0
          val flag2: Boolean = parcel.readInt() != 0
          ContactDetails(name, label, from, flag1, flag2)
      }
      24 -> {
          MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
      }
      25 -> {
          // The framework MediaDescription is read first and then converted to the compat type, or
          // null when none was read.
          val mediaDescription: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
          val descriptionCompat: MediaDescriptionCompat? = if (mediaDescription == null) null else {
              val mediaId: kotlin.String? = mediaDescription.getMediaId()
              val title2: CharSequence? = mediaDescription.getTitle()
              val subtitle: CharSequence? = mediaDescription.getSubtitle()
              val description: CharSequence? = mediaDescription.getDescription()
              val iconBitmap: Bitmap? = mediaDescription.getIconBitmap()
              val iconUri: Uri? = mediaDescription.getIconUri()
              val extras: Bundle? = mediaDescription.getExtras()
              val uri: Uri? = if (extras == null) null else {
                  // The class loader is set on extras before the lookup so the stored Uri can be
                  // read back.
                  extras.setClassLoader(b_2::class.java.getClassLoader())
                  extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
              }
              // When the extras hold no Uri, they pass through unchanged.
              val newBundle: Bundle? = if (uri == null || extras == null) extras else {
                  // If the extras hold only the Uri and the null-bundle flag, the result is null;
                  // with one more key, both marker keys are removed and that one key stays.
                  if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                      null
                  } else {
                      extras.remove("android.support.v4.media.description.MEDIA_URI")
                      extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                      extras
                  }
              }
              // The Uri taken from the extras wins; the description's own getMediaUri is used only
              // when none was found.
              val compat: MediaDescriptionCompat = MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title2).setSubtitle(subtitle).setDescription(description).setIconBitmap(iconBitmap).setIconUri(iconUri).setExtras(newBundle).setMediaUri(uri ?: mediaDescription.getMediaUri()).build()
              compat.i = mediaDescription
              compat
          }
          descriptionCompat
      }
      26 -> {
          MediaMetadataCompat.CREATOR.createFromParcel(parcel)
      }
      27 -> {
          // The style int is read before the float value, while the constructor takes the value
          // first.
          val ratingStyle: Int = parcel.readInt()
          val rating: Float = parcel.readFloat()
          RatingCompat(rating, `ratingStyle`)
      }
      28 -> {
          MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel)
      }
      else -> {
          // Every id not matched above, such as 29 or a negative id, reads a ResultReceiver and
          // wraps it.
          val wrapper: Parcelable = resultReceiverWrapper(ResultReceiver.CREATOR.createFromParcel(parcel))
          wrapper
      }
  }

  /**
   * Each id allocates an array of the type its createFromParcel branch returns, including the
   * ResultReceiver wrapper array for unmatched ids.
   */
  public override fun newArray(size: Int): Array<out Any?> = when (`$classId`) {
      0 -> arrayOfNulls<SurfaceModel>(size)
      1 -> arrayOfNulls<ForceUpdate>(size)
      2 -> arrayOfNulls<SystemDown>(size)
      3 -> arrayOfNulls<BinderIntentRequest>(size)
      4 -> arrayOfNulls<LocationRequestParams>(size)
      5 -> arrayOfNulls<LocationUpdateRequest>(size)
      6 -> arrayOfNulls<PlaceDetails>(size)
      7 -> arrayOfNulls<StatusResult>(size)
      8 -> arrayOfNulls<GalroRenHeaderUiModel>(size)
      9 -> arrayOfNulls<GalroRenWithMicroZoneUiModel>(size)
      10 -> arrayOfNulls<MicroZoneUiModel>(size)
      11 -> arrayOfNulls<Extra>(size)
      12 -> arrayOfNulls<ParcelableBundle>(size)
      13 -> arrayOfNulls<AdvPromoBox>(size)
      14 -> arrayOfNulls<FrequentSuggestionModel>(size)
      15 -> arrayOfNulls<LocalitySearchSuggestion>(size)
      16 -> arrayOfNulls<AvailabilityModel>(size)
      17 -> arrayOfNulls<FiltersParams>(size)
      18 -> arrayOfNulls<SortOrderUiModel>(size)
      19 -> arrayOfNulls<DefaultMode>(size)
      20 -> arrayOfNulls<NotificationMode>(size)
      21 -> arrayOfNulls<UnreadNewAdsMode>(size)
      22 -> arrayOfNulls<ContactInfo>(size)
      23 -> arrayOfNulls<ContactDetails>(size)
      24 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
      25 -> arrayOfNulls<MediaDescriptionCompat>(size)
      26 -> arrayOfNulls<MediaMetadataCompat>(size)
      27 -> arrayOfNulls<RatingCompat>(size)
      28 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
      else -> resultReceiverWrapperArray(size)
  }

  /**
   * Builds a creator from a lambda, apart from the id-based dispatch above.
   */
  companion object {
    /**
     * A creator for one Parcelable type that reads its instances with [create].
     */
    operator fun <T> invoke(create: (Parcel) -> T): Parcelable.Creator<T> =
      object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = create(parcel)

        // The array is created as Array<Any?> and cast, so at runtime its element type is Any?
        // whatever T is.
        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
      }
  }
}

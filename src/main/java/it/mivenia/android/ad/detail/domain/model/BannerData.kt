/*
 * Groups an ad's banners into body and bottom lists and makes every level parcelable by hand. Each
 * writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them back in
 * that same order. BannerData writes a count and then each Banner. Each Banner writes its strings,
 * a button count and then each BannerButton. Enums travel as their name and are restored with
 * valueOf. A change to any writer must be mirrored in its reader, or every later field is read
 * from the wrong position.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class BannerData(
    val body: List<Banner>,
    val bottom: List<Banner>
) : Parcelable {

    @KeepGsonModel
    data class Banner(
        val icon: BannerIcon,
        val title: String,
        val body: String,
        val partnerName: String,
        val buttons: List<BannerButton>,
        val image: String?,
        val position: BannerPosition
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon.name)
            dest.writeString(title)
            dest.writeString(body)
            dest.writeString(partnerName)
            // The count comes before the buttons so the reader knows how many to read. An empty
            // list writes 0 and reads back as an empty list.
            dest.writeInt(buttons.size)
            for (button in buttons) {
                button.writeToParcel(dest, flags)
            }
            // image is the only nullable field here, and it sits between the buttons and the
            // position.
            dest.writeString(image)
            dest.writeString(position.name)
        }

        companion object {

            /**
             * Builds a banner from the parcel fields read by [BannerCreator]: the description is
             * the title, the bottom description the body; a missing text becomes empty.
             */
            operator fun invoke(
                icon: BannerIcon,
                description: String?,
                image: String?,
                partnerName: String?,
                buttons: List<BannerButton>,
                bottomDescription: String?,
                position: BannerPosition
            ) = Banner(
                icon = icon,
                title = description.orEmpty(),
                body = bottomDescription.orEmpty(),
                partnerName = partnerName.orEmpty(),
                buttons = buttons,
                image = image,
                position = position
            )

            @JvmField
            val CREATOR = object : Parcelable.Creator<Banner> {
                override fun createFromParcel(parcel: Parcel): Banner {
                    // title, body and partnerName are non-null in the class, so the reader asserts
                    // them with !!. A null in any of those slots throws NullPointerException. Icon
                    // and position are rebuilt from their names with valueOf.
                    return Banner(
                        icon = parcel.readString()?.let { BannerIcon.valueOf(it) }!!,
                        title = parcel.readString()!!,
                        body = parcel.readString()!!,
                        partnerName = parcel.readString()!!,
                        buttons = List(parcel.readInt()) { BannerButton.CREATOR.createFromParcel(parcel) },
                        image = parcel.readString(),
                        position = parcel.readString()?.let { BannerPosition.valueOf(it) }!!
                    )
                }

                override fun newArray(size: Int): Array<Banner?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @KeepGsonModel
    data class BannerButton(
        val title: String,
        val link: String,
        val index: Int,
        val behavior: ButtonBehavior
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is title, link, index, behavior, and createFromParcel below relies on it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(link)
            dest.writeInt(index)
            dest.writeString(behavior.name)
        }

        companion object {

            /**
             * Builds a button from the parcel fields read by [BannerButtonCreator]: the url is the
             * link and the accent the index; a missing text becomes empty.
             */
            operator fun invoke(
                title: String?,
                url: String?,
                accent: Int,
                behavior: ButtonBehavior
            ) = BannerButton(title = title.orEmpty(), link = url.orEmpty(), index = accent, behavior = behavior)

            @JvmField
            val CREATOR = object : Parcelable.Creator<BannerButton> {
                // title and link are asserted non-null with !!. The behavior name must match a
                // ButtonBehavior constant, or valueOf throws IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel): BannerButton {
                    return BannerButton(
                        title = parcel.readString()!!,
                        link = parcel.readString()!!,
                        index = parcel.readInt(),
                        behavior = parcel.readString()?.let { ButtonBehavior.valueOf(it) }!!
                    )
                }

                override fun newArray(size: Int): Array<BannerButton?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @KeepGsonModel
    enum class BannerIcon {
        MORTGAGES,
        FINANCING,
        UTILITIES,
        INTERNET_SERVICE,
        APPLIANCES,
        FURNITURE,
        REMOVALS,
        INSURANCE,
        PLACEHOLDER,
    }

    @KeepGsonModel
    enum class ButtonBehavior {
        WEB_VIEW,
        EXTERNAL
    }

    @KeepGsonModel
    enum class BannerPosition {
        TOP,
        BODY,
        BOTTOM
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The whole body group, prefixed with its size, is written before the bottom group.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(body.size)
        for (banner in body) {
            banner.writeToParcel(dest, flags)
        }
        dest.writeInt(bottom.size)
        for (banner in bottom) {
            banner.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerData> {
            // Kotlin evaluates arguments in the order they appear at the call, so body is read
            // before bottom, matching the write order.
            override fun createFromParcel(parcel: Parcel): BannerData {
                return BannerData(
                    body = List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) },
                    bottom = List(parcel.readInt()) { Banner.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<BannerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

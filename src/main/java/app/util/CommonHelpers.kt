/*
 * Groups static utilities in the companion object with one instance type whose style value chooses
 * the branch taken by transform and getFlagValue. The same object answers several interfaces:
 * creating sessions, mapping search info to tracking params, feeding a MediaMetadataRetriever,
 * resolving resource versions and reading flag values. create reads a styled attribute set, passes
 * each inset to ParamCheck.checkDimension and returns an instance with style 19; the other helpers
 * convert dates, build a line path, parse JSON and share a lazily created float array through
 * SharedArrays.
 */
package app.util

import ads.AdsOptions
import ads.AdsSettings
import android.content.Context
import android.graphics.Path
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.animation.SharedArrays
import app.check.ParamCheck
import app.choice.ChoiceOwner
import app.collections.responseMapOf
import app.decoding.DecoderSource
import app.events.ResponseMap
import app.factory.InstanceFactory
import app.handlers.ValueProvider
import app.json.JsonFactory
import app.mapping.Mapper
import app.media.Initializer
import app.plugins.Consumer
import app.resources.FragmentResultHelper
import app.rx.RxPlugins
import app.search4.SearchInfo
import app.session.Session
import app.shape.ShapeModel
import app.styles.ThemeAttrs
import app.usecase.ResourceVersions
import app.usecase.ResourceResolution
import app.usecase.ResourceResolver
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.E2_2
import com.google.android.gms.internal.measurement.F2_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.G2_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.R2_2
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import java.util.Date

/**
 * Unrelated static helpers, plus an implementation of several interfaces whose
 * behaviour is chosen by [style].
 */
class CommonHelpers(@JvmField val style: Int) :
    ChoiceOwner, ResourceResolver, InstanceFactory, Initializer, Mapper, Consumer, DecoderSource, ValueProvider {

    /** Sends the events every analytics tracker still holds, without waiting for their next batch. */
    fun flushTrackers() = analytics.Tracker.flush()

    /**
     * Returns the argument unchanged after calling one RxPlugins hook; the cast only checks the
     * type, and a null argument comes back as null.
     */
    override fun transform(data: Any?): Any? =
        when (style) {
            // Style 17 expects AdsSettings and calls primary(); every other style expects
            // AdsOptions and calls secondary().
            17 -> {
                // A non-null value of another type throws ClassCastException before the hook runs.
                val settings = data as AdsSettings?
                RxPlugins.instance.primary()
                settings
            }
            else -> {
                val options = data as AdsOptions?
                RxPlugins.instance.secondary()
                options
            }
        }

    /**
     * Each call returns a new Session; nothing is cached.
     */
    override fun createSession(): Any = Session()

    /**
     * The argument must be a non-null SearchInfo; null or another type makes the cast throw.
     */
    override fun mapSearch(data: Any?): ResponseMap =
        buildSearchParams(data as SearchInfo)

    override fun setDataSource(retriever: MediaMetadataRetriever, source: Any?) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Compares the local and remote versions of one resource and stores the outcome in selection.
     */
    override fun resolveResource(context: Context, resource: String, type: ResourceVersions): ResourceResolution {
        val result = ResourceResolution()
        result.localVersion = type.getLocalVersion(context, resource)
        if (result.localVersion != 0) {
            // The remote lookup gets true only when no local version exists, that is when the
            // local version is 0.
            result.remoteVersion = type.getRemoteVersion(context, resource, false)
        } else {
            result.remoteVersion = type.getRemoteVersion(context, resource, true)
        }
        // Outcome: -1 when local is at least remote, 1 when remote is newer, 0 when both are 0.
        // E.g. local 3, remote 5 gives 1; local 5, remote 5 gives -1; local 0, remote 2 gives 1.
        if (result.localVersion != 0 || result.remoteVersion != 0) {
            result.selection = if (result.localVersion >= result.remoteVersion) -1 else 1
        } else {
            result.selection = 0
        }
        return result
    }

    /**
     * Each style returns a value of a fixed type: styles 22, 25, 26 and 28 a Boolean, 23 and 24 a
     * Long narrowed to Int, 27 a Long, and any other style a String. In every branch the first
     * expression's result is discarded; only its evaluation and any cast in it take effect, and a
     * failed cast throws ClassCastException.
     */
    override fun getFlagValue(): Any? {
        return when (style) {
            22 -> {
                c3_2.b.a.a as d3_2
                e3_2.b.b() as Boolean
            }
            23 -> {
                // toInt keeps only the low 32 bits of the Long, so values outside the Int range
                // wrap around.
                Q2_2.b.a.a as R2_2
                (S2_2.a.b() as Long).toInt()
            }
            24 -> {
                N2_2.b.get()
                (P2_2.f0.b() as Long).toInt()
            }
            25 -> {
                E2_2.b.a.a as F2_2
                G2_2.a.b() as Boolean
            }
            26 -> {
                D3_2.b.get()
                F3_2.d.b() as Boolean
            }
            27 -> {
                N2_2.b.get()
                // Unlike styles 23 and 24, this branch returns the Long without narrowing.
                P2_2.a.b() as Long
            }
            28 -> {
                r3_2.b.a.a as s3_2
                t3_2.a.b() as Boolean
            }
            else -> {
                N2_2.b.get()
                // Any style not listed above, including 17 and 19, takes this branch.
                P2_2.r0.b() as String
            }
        }
    }


    companion object {
        /**
         * Exposed to Java callers as a plain static field; it starts null.
         */
        @JvmField
        var instance: CommonHelpers? = null

        /**
         * Create a [CommonHelpers] from the provided style attributes.
         *
         * @param context The Context used to resolve the style attributes.
         * @param resourceId A style resource id; must not be 0.
         */
        @JvmStatic
        fun create(context: Context, resourceId: Int): CommonHelpers {
            // A resource id of 0 is rejected before any attributes are read.
            ParamCheck.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0",
                resourceId != 0
            )
            val attributes =
                context.obtainStyledAttributes(
                    resourceId,
                    ThemeAttrs.calendarItem
                )
            // Indices are positions in ThemeAttrs.calendarItem: left is 0, right 1, top 2 and
            // bottom 3, so the Rect arguments are not read in index order.
            val insetLeft = attributes.getDimensionPixelOffset(0, 0)
            val insetTop = attributes.getDimensionPixelOffset(2, 0)
            val insetRight = attributes.getDimensionPixelOffset(1, 0)
            val insetBottom = attributes.getDimensionPixelOffset(3, 0)
            val insets = Rect(insetLeft, insetTop, insetRight, insetBottom)
            // Colors are read through FragmentResultHelper.readAttribute at indices 4, 9 and 7,
            // and the stroke width at 8 with a default of 0.
            val backgroundColor =
                FragmentResultHelper.readAttribute(context, attributes, 4)
            val textColor =
                FragmentResultHelper.readAttribute(context, attributes, 9)
            val strokeColor =
                FragmentResultHelper.readAttribute(context, attributes, 7)
            val strokeWidth = attributes.getDimensionPixelSize(8, 0)
            // Both shape resource ids default to 0 when absent and are passed to
            // ShapeModel.builder as read.
            val shapeAppearanceModelTopLeft =
                attributes.getResourceId(5, 0)
            val shapeAppearanceModelBottomRight =
                attributes.getResourceId(6, 0)
            val itemShapeAppearanceModel =
                ShapeModel
                    .builder(
                        context, shapeAppearanceModelTopLeft, shapeAppearanceModelBottomRight
                    )
                    .build()
            // The TypedArray is recycled only after every read above, since it must not be read
            // once recycled.
            attributes.recycle()
            // The returned object carries style 19 only.
            return CommonHelpers(19)
                .apply {
                    // Each inset is passed to ParamCheck.checkDimension on the new object before
                    // it is returned.
                    ParamCheck.checkDimension(insets.left)
                    ParamCheck.checkDimension(insets.top)
                    ParamCheck.checkDimension(insets.right)
                    ParamCheck.checkDimension(insets.bottom)
                }
        }
        /**
         * Creates a line path
         * @param fromX the xAxis from
         * @param fromY the yAxis from
         * @param toX the xAxis to
         * @param toY the yAxis to
         * @return the requested line path
         */
        @JvmStatic
        fun createLinePath(fromX: Float, fromY: Float, toX: Float, toY: Float): Path {
            // The path holds one straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(fromX, fromY)
            path.lineTo(toX, toY)
            return path
        }

        /**
         * Converts a date instance to milliseconds
         * @param date the date instance
         * @return the requested milliseconds if applicable
         */
        @JvmStatic
        fun dateToMillis(date: Date?): Long? = date?.time

        /**
         * retrieves an instance of a date based on milliseconds
         * @param milliseconds the milliseconds, may be null
         * @return the requested date
         */
        @JvmStatic
        fun millisToDate(milliseconds: Long?): Date? = milliseconds?.let { Date(it) }

        /** Same as [millisToDate]: the date of [milliseconds], null when there are none. */
        @JvmStatic
        fun toDate(milliseconds: Long?): Date? = millisToDate(milliseconds)

        /**
         * Converts the provided json to a map
         * @param json the json to parse
         * @return the requested map
         */
        @JvmStatic
        fun parseMap(json: String): Map<*, *>? =
            JsonFactory.instance.parse(HashMap::class.java, json) as Map<*, *>?

        /**
         * Creates the search tracking params from the given search info
         */
        @JvmStatic
        fun buildSearchParams(searchInfo: SearchInfo): ResponseMap =
            responseMapOf(
                "Search ID" to null,
                "Type Of Search" to null,
                "Locality Province Selected" to null,
                "Locality City Selected" to null,
                "Locality Macrozones Selected" to null,
                "Locality Microzones Selected" to null,
                "Isocronous Method Selected" to null,
                "Isocronous Range Selected" to null,
                "Metro Lines Selected" to null,
                "Metro Stations Selected" to null,
                "Contract Filter" to searchInfo.contract,
                "Category Filter" to null,
                "Type Filter" to searchInfo.typology?.map { it.value },
                "Min Price Filter" to searchInfo.minPrice,
                "Max Price Filter" to searchInfo.maxPrice,
                "Min Surface Filter" to searchInfo.minSurface,
                "Max Surface Filter" to searchInfo.maxSurface,
                "Min Rooms" to searchInfo.minRooms,
                "Max Rooms" to null,
                "Number of Bathrooms" to searchInfo.bathrooms,
                "Property Condition" to null,
                "Property Type" to null,
                "Floor Filter" to null,
                "Garage and Parking Space" to null,
                "Heating and Cooling" to null,
                "Garden Type" to null,
                "Energetic Efficiency" to null,
                "Other Features" to null,
                "Exclude Auctions" to null,
                "Virtual Tour" to null,
                "Income Property Filter" to null,
                "Sort Criteria" to null,
                "Sort Order" to null,
                "Search Keywords" to null,
                "Number Of Keywords" to 0,
                "Property View Type" to null,
                "Students Availability" to null,
                "Points" to null,
                "Circles" to null
            )

        /**
         * The first call creates a 91-element array and stores it in SharedArrays.floats; every
         * later call returns that same array while the field stays set, so callers share and may
         * overwrite its contents.
         */
        @JvmStatic
        fun getSharedFloats(): FloatArray =
            SharedArrays.floats ?: FloatArray(91).also {
                SharedArrays.floats = it
            }
    }
}

/*
 * Converts a Topology to and from a 19-element structure. Its index order is fixed by the
 * descriptor and must match childSerializers, both decoding branches, the Topology constructor
 * call and serialize. Typology, Category and surface are delegated to their own serializers, and
 * isLuxury is a plain Boolean. The remaining fifteen elements are nullable strings, ints or
 * booleans. Decoding gathers each element into a local variable and builds the Topology after the
 * structure is closed. Encoding always writes the three required elements and writes the sixteen
 * nullable ones only when needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object TopologySerializer : GeneratedSerializer<Topology> {

    // Genera il descrittore dell'oggetto
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.ad.data.model.Topology", this, 19).apply {
        addElement("typology", false)
        addElement("category", false)
        addElement("rooms", true)
        addElement("bathrooms", true)
        addElement("floor", true)
        addElement("surface", true)
        addElement("isLuxury", false)
        addElement("lift", true)
        addElement("income", true)
        addElement("wall", true)
        addElement("offices", true)
        addElement("meetingRooms", true)
        addElement("seats", true)
        addElement("flexSeats", true)
        addElement("bedrooms", true)
        addElement("balcony", true)
        addElement("terrace", true)
        addElement("furnished", true)
        addElement("cellar", true)
    }

    // Definisce il layout della Topology
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TypologySerializer,
            CategorySerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            SurfaceSerializer.nullable,
            Boolean.serializer(),
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
        )

    // Decodifica una Topology
    override fun deserialize(decoder: Decoder): Topology {
        // The structure is opened once here, and the same CompositeDecoder serves both branches
        // and the closing call.
        val dec = decoder.beginStructure(descriptor)

        // Every nullable local starts as null, so an optional element absent from the input stays
        // null in the result. If typology or category stays null, the constructor call fails.
        var typology: Typology? = null
        var category: Category? = null
        var rooms: String? = null
        var bathrooms: String? = null
        var floor: String? = null
        var surface: Surface? = null
        // isLuxury has no null state, so if its element never arrives the result carries false.
        var isLuxury: Boolean = false
        var hasLift: Boolean? = null
        var income: String? = null
        var wall: String? = null
        var offices: Int? = null
        var meetingRooms: Int? = null
        var seats: Int? = null
        var flexSeats: Int? = null
        var bedrooms: String? = null
        var hasBalcony: Boolean? = null
        var hasTerrace: Boolean? = null
        var hasFurnished: Boolean? = null
        var hasCellar: Boolean? = null

        // The sequential branch reads all 19 indices in order with no DECODE_DONE check, so it
        // expects every element to be present.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            typology = dec.decodeSerializableElement(descriptor, 0, TypologySerializer)
            category = dec.decodeSerializableElement(descriptor, 1, CategorySerializer)
            // Nullable elements use decodeNullableSerializableElement so that an explicit null in
            // the input is kept as null.
            rooms = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer())
            bathrooms = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer())
            floor = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer())
            surface = dec.decodeNullableSerializableElement(descriptor, 5, SurfaceSerializer)
            // isLuxury uses the primitive Boolean call because its element cannot be null.
            isLuxury = dec.decodeBooleanElement(descriptor, 6)
            hasLift = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer())
            income = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer())
            wall = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer())
            offices = dec.decodeNullableSerializableElement(descriptor, 10, Int.serializer())
            meetingRooms = dec.decodeNullableSerializableElement(descriptor, 11, Int.serializer())
            seats = dec.decodeNullableSerializableElement(descriptor, 12, Int.serializer())
            flexSeats = dec.decodeNullableSerializableElement(descriptor, 13, Int.serializer())
            bedrooms = dec.decodeNullableSerializableElement(descriptor, 14, String.serializer())
            hasBalcony = dec.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer())
            hasTerrace = dec.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer())
            hasFurnished = dec.decodeNullableSerializableElement(descriptor, 17, Boolean.serializer())
            hasCellar = dec.decodeNullableSerializableElement(descriptor, 18, Boolean.serializer())
        } else {
            // The indexed branch loops until DECODE_DONE. Elements may arrive in any order, and
            // absent ones simply leave their locals untouched.
            while (true) {
                // Any index outside 0..18 throws UnknownFieldException before the structure is
                // closed.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Each call passes the current local as previousValue, so a repeated index
                    // reaches the decoder along with the value read before it.
                    0 -> typology = dec.decodeSerializableElement(descriptor, index, TypologySerializer, typology)
                    1 -> category = dec.decodeSerializableElement(descriptor, index, CategorySerializer, category)
                    2 -> rooms = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), rooms)
                    3 -> bathrooms = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), bathrooms)
                    4 -> floor = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), floor)
                    5 -> surface = dec.decodeNullableSerializableElement(descriptor, index, SurfaceSerializer, surface)
                    // isLuxury takes no previousValue; a repeated index just overwrites it.
                    6 -> isLuxury = dec.decodeBooleanElement(descriptor, index)
                    7 -> hasLift = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), hasLift)
                    8 -> income = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), income)
                    9 -> wall = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), wall)
                    10 -> offices = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), offices)
                    11 -> meetingRooms = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), meetingRooms)
                    12 -> seats = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), seats)
                    13 -> flexSeats = dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), flexSeats)
                    14 -> bedrooms = dec.decodeNullableSerializableElement(descriptor, index, String.serializer(), bedrooms)
                    15 -> hasBalcony = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), hasBalcony)
                    16 -> hasTerrace = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), hasTerrace)
                    17 -> hasFurnished = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), hasFurnished)
                    18 -> hasCellar = dec.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), hasCellar)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This line is reached only after either branch finishes normally, so an exception thrown
        // during decoding skips closing the structure.
        dec.endStructure(descriptor)
        // Arguments follow descriptor index order from typology to hasCellar. typology and
        // category are forced with !!, so input lacking either ends in a NullPointerException
        // instead of a serialization exception.
        return Topology(typology!!, category!!, rooms, bathrooms, floor, surface, isLuxury, hasLift, income, wall, offices, meetingRooms, seats, flexSeats, bedrooms, hasBalcony, hasTerrace, hasFurnished, hasCellar)
    }

    /**
     * Writes the elements in index order. The three required ones are written unconditionally, and
     * each nullable one is guarded by the same two-part check.
     */
    override fun serialize(encoder: Encoder, value: Topology) {
        // The same CompositeEncoder receives every element and is closed at the end.
        val out = encoder.beginStructure(descriptor)

        // typology and category are required and are always written first, through their own
        // serializers.
        out.encodeSerializableElement(descriptor, 0, TypologySerializer, value.typology)
        out.encodeSerializableElement(descriptor, 1, CategorySerializer, value.category)

        // A nullable element is written when its value is non-null or when the format's
        // shouldEncodeElementDefault returns true for that index. For example, with rooms null and
        // the format returning false for index 2, that element is left out; if it returns true, an
        // explicit null is written.
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.rooms != null) out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.rooms)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.bathrooms != null) out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bathrooms)
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.floor != null) out.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.floor)
        // surface goes through the nullable SurfaceSerializer call, so the null check still
        // applies even though it is an object.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.surface != null) out.encodeNullableSerializableElement(descriptor, 5, SurfaceSerializer, value.surface)

        // isLuxury is written every time with the primitive call, between surface and lift in
        // index order.
        out.encodeBooleanElement(descriptor, 6, value.isLuxury)
        // Indices 7 to 18 repeat the same guard; each index must match both the descriptor and the
        // serializer passed for it.
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.hasLift != null) out.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.hasLift)
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.income != null) out.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.income)
        if (out.shouldEncodeElementDefault(descriptor, 9) || value.wall != null) out.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.wall)
        // offices, meetingRooms, seats and flexSeats at indices 10 to 13 are the only Int
        // elements, so they take Int.serializer() here and in both decoding branches.
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.offices != null) out.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.offices)
        if (out.shouldEncodeElementDefault(descriptor, 11) || value.meetingRooms != null) out.encodeNullableSerializableElement(descriptor, 11, Int.serializer(), value.meetingRooms)
        if (out.shouldEncodeElementDefault(descriptor, 12) || value.seats != null) out.encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.seats)
        if (out.shouldEncodeElementDefault(descriptor, 13) || value.flexSeats != null) out.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.flexSeats)
        if (out.shouldEncodeElementDefault(descriptor, 14) || value.bedrooms != null) out.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.bedrooms)
        if (out.shouldEncodeElementDefault(descriptor, 15) || value.hasBalcony != null) out.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.hasBalcony)
        if (out.shouldEncodeElementDefault(descriptor, 16) || value.hasTerrace != null) out.encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.hasTerrace)
        if (out.shouldEncodeElementDefault(descriptor, 17) || value.hasFurnished != null) out.encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), value.hasFurnished)
        if (out.shouldEncodeElementDefault(descriptor, 18) || value.hasCellar != null) out.encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), value.hasCellar)

        // The structure is closed once after every index has been handled.
        out.endStructure(descriptor);
    }
}

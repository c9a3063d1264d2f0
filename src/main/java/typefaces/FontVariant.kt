package typefaces

/** The weight app text is written in: the regular text face or the emphasized (semibold) one. */
@Suppress("EnumEntryName")
enum class FontVariant {
    regular,
    emphasized,
}

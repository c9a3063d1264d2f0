package selection

/** How a raw selection is widened as it is made: not at all, or to whole words or paragraphs. */
enum class AdjustmentMode {
    None,
    Character,
    Word,
    Paragraph,
    CharacterWithWordAccelerate,
}

package textfield

import text.StyledTextBuilder

/** What an annotator of a text field works on: the [builder] of the text it shows. */
class TextBuilderScope(val builder: StyledTextBuilder)

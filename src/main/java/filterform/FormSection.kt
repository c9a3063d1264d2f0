package filterform

/** A section of the filters form; [value] is the section's current value, read by its field callbacks. */
class FormSection(var value: Any? = null)

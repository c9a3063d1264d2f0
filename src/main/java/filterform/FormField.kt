package filterform

/** One field of the filters form, named by [key]; the form's field callbacks receive it. */
class FormField(val key: String)

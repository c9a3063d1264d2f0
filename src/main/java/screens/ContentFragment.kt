package screens

import androidx.fragment.app.Fragment

/** A screen whose content is padded above the keyboard. */
open class ContentFragment : Fragment()

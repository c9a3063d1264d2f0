package J7

import com.google.android.material.internal.CollapsingTextHelper

/**
 * The helper that draws a collapsing title (Material's), as the compiled code names it; its
 * renamed calls t and l are in ads/CollapsingTextCalls.kt.
 */
typealias e_2 = CollapsingTextHelper

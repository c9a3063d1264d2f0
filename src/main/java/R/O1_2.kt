package R

import androidx.compose.material.Typography

/** Material's type scale, as the theme's composable lambdas name it. */
typealias O1_2 = Typography

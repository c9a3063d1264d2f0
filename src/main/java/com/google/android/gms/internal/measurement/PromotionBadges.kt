package com.google.android.gms.internal.measurement

import promotions.AdPromotion

/** The badge label that [promotion] puts on its ad's card. */
fun z1_2.K(promotion: AdPromotion): String = promotion.label

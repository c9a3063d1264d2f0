package com.braze.triggers.actions

/** The Braze SDK's triggered action carrying its JSON data (com.braze.triggers.actions.h), under the name the app's code uses. */
typealias h_2 = com.braze.triggers.actions.h

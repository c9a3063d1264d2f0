package model

/** The ad a message thread is about, under the name the thread actions use. */
typealias AdInfo = app.ads.model.AdInfo

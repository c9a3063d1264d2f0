package Oa

/** The saved ads list screen, under the name the home screen lambdas use. */
typealias AdsListFragment = ads.list.AdsListFragment

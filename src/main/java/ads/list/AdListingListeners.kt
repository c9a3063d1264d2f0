package ads.list

/*
 * Listeners of the ad listing view's contact and note buttons; the ad view holder implements them
 * and hands the clicks to its adapter's callbacks.
 */

interface OnMessageAdvertiserListener

interface OnExistingMessageThreadListener

interface OnEditNoteClickListener

interface OnCallAdvertiserClickListener

interface OnBookAdvertiserListener

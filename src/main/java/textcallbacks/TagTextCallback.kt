package textcallbacks

/**
 * The tag field's callback for a new list of tags, under the name the filter composables give it:
 * it is [app.ads.presentation.SwitchFunction1] of kind 2, built with the field and its text state
 * (the tags go into the field, and its tags listener gets them with the text being typed).
 */
typealias TagTextCallback = app.ads.presentation.SwitchFunction1

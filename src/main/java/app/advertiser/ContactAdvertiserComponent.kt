package app.advertiser

/**
 * Injection entry of the contact-advertiser activity, implemented by the component Hilt generates
 * for it; the activity casts its generated component to this type when it is injected.
 */
interface ContactAdvertiserComponent

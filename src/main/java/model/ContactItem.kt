package model

/**
 * What a contact action (a call, an email, the website) is taken on: the advertiser of an ad, or
 * an agency, as the contact screens receive it in their contact arguments.
 */
interface ContactItem

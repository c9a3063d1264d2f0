package app.listings

import android.os.Parcelable

/** A section shown in an ad's list of promoted sections: a card or the mortgage links. */
sealed interface ParamsMapper : Parcelable

/** A section of the list, [ParamsMapper]. */
typealias AdListItem = ParamsMapper

/** A promoted card with its title, body, image and links, [Adv]. */
typealias AdCard = Adv

/** The two mortgage links, [Mortgage]. */
typealias MortgageLinks = Mortgage

/** A link of a card, [Link]. */
typealias DefaultSource = Link

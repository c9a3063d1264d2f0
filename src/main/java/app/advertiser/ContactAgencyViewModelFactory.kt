package app.advertiser

import compat.Bundles
import contactargs.ContactAdvertiserArgs

/**
 * The creation callback Hilt calls with the assisted factory of the contact form's view model
 * ([FragmentAction] kind 0 adds it to the creation extras of [fragment]). Kind 0 builds the
 * [ContactAdvertiserViewModel] for the contact arguments the fragment was opened with; the
 * arguments are mandatory, so a fragment opened without them fails here.
 */
class ContactAgencyViewModelFactory(
    private val fragment: ComposeHostFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(factory: Any?): Any? {
        val bundle = fragment.requireArguments()
        val arguments = Bundles.getParcelableCompat(bundle, "arg_arguments", contact.ContactArguments::class.java)?.let(::ContactAdvertiserArgs)
        return (factory as ContactAdvertiserViewModelCreator).create(arguments!!)
    }
}

/** The assisted factory of [ContactAdvertiserViewModel]: the arguments are given at creation. */
fun interface ContactAdvertiserViewModelCreator {
    fun create(arguments: ContactAdvertiserArgs): ContactAdvertiserViewModel
}

package databinding

/**
 * The binding of the registration's user step; the step's binder (kind 9 of the registration
 * binding factory) makes it as the phone step binding class, which holds the user step's views.
 */
typealias RegistrationFragmentStepUserLayoutBinding = it.mivenia.android.core.databinding.ActivityRegistrationV2StepPhoneBinding

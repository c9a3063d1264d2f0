package factory

import it.mivenia.android.presentation.BaseApplication

/** Dependencies handed to fragments that a fragment factory builds with constructor arguments. */
class FragmentDependencies(val application: BaseApplication)

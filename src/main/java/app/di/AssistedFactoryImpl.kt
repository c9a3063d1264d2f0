package app.di

/**
 * The assisted factory bound at id 0; it builds its objects through [switchingProvider], which
 * keeps the application component reachable.
 */
class AssistedFactoryImpl(@JvmField val switchingProvider: SwitchingProvider)

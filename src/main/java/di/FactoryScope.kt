package di

/**
 * The factory handed to the creation callback of the ads collection dialog's view model, reaching
 * its [parent] component, which holds the application-wide instances ([Parent.appComponent]).
 */
class FactoryScope(@JvmField val parent: Parent) {

    /** The component the factory was made in, holding the application-wide [appComponent]. */
    class Parent(@JvmField val appComponent: SingletonComponent)
}

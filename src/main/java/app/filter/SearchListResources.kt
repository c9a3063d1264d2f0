package app.filter

import app.usecase.AppServiceLocator
import resources.ResourceProvider

/**
 * The strings of the searches list, such as its banner text, read through the application context
 * so that the view model holds no screen's context.
 */
val SearchListViewModel.resourceProvider: ResourceProvider
    get() = ResourceProvider(AppServiceLocator.appContext())

package network

import app.helpers.MeasureHelper
import app.helpers.SettingsKeys
import app.network.interceptor.CallInterceptor
import app.usecase.AppServiceLocator
import okhttp3.Interceptor

/**
 * Adds the app's language with its country, the user's currency and measurement unit to each
 * request, as the call interceptor's header mode does.
 */
class HeaderInterceptor : Interceptor by CallInterceptor(AppServiceLocator.config(), SettingsKeys, MeasureHelper)

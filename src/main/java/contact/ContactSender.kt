package contact

import app.config.AppConfig
import app.login2.UserRepository
import app.monitoring.ErrorReporter
import app.usecase.Converter
import mappers.SharedMapper
import searchdata.SearchRepository
import settings.RemoteSettings

/**
 * Sends a contact to an advertiser for the signed-in user of [userRepository]; errors are
 * reported through [reporter]; [converter] turns the form into the request body.
 */
class ContactSender(
    val config: AppConfig,
    val remoteSettings: RemoteSettings,
    val searchRepository: SearchRepository,
    val userRepository: UserRepository,
    val reporter: ErrorReporter,
    val mapper: SharedMapper,
    val converter: Converter<Any?, Any?>,
)

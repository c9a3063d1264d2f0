/*
 * Builds one of four ad streams chosen by action, from untyped params, extra and context. Action 0
 * reads ad details from disk by id, 1 saves an AdResponse for a user, and 2 fetches translations
 * of an ad's text. Any other action emits the logged-in user's ads, or nothing.
 */
package app.ad

import ad.data.model.AdResponse
import ad2.AdDetailsOnSubscribe
import ad2.AdFunctionAdapter
import ad2.AdRepository
import ad2.AdSaveFunction
import ad.mapping.DiskAdDataSource
import ad2.SaveAdOnSubscribe
import app.login2.UserManager
import app.usecase.BaseUseCase
import callbacks.AdCallback
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.model.entity.User
import app.search.alerts.ResultMapper
import scheduling.SchedulerTransformer
import userads.UserAdSubscribe

/**
 * The secondary constructors set action to 1 or 2 and order their arguments so the casts in
 * createObservable fit.
 */
class AdTask(var params: Any?, val extra: Any?, val context: Any?, val action: Int) : BaseUseCase() {

    constructor(repository: AdRepository, adResponse: AdResponse, user: User) : this(adResponse, user, repository, 1)

    constructor(ad: Ad, repository: AdRepository, transformer: SchedulerTransformer) : this(ad, transformer, repository, 2)

    override fun createObservable(): Pm.h_2<*> {
        return when (action) {
            0 -> {
                // A null id becomes an error stream carrying a RuntimeException rather than an
                // exception thrown here.
                val id = params as String?
                if (id == null) Pm.h_2.b(RuntimeException("id cannot be null!"))
                else {
                    val repository = context as AdRepository
                    val ds = repository.diskDataSource as DiskAdDataSource
                    Pm.h_2.i(AdDetailsOnSubscribe(ds, id, extra as String?, 0))
                }
            }
            1 -> {
                val user = extra as User
                // Throws synchronously when the user has no id.
                val id = user.id!!
                val repository = context as AdRepository
                val adResponse = params as AdResponse
                // The note is checked for local changes before the save, and that flag goes to
                // SaveAdOnSubscribe.
                val hasChanges = repository.hasLocalChanges(adResponse.note)
                val ds = repository.diskDataSource as DiskAdDataSource
                Pm.h_2.i(SaveAdOnSubscribe(adResponse, ds, id, hasChanges, true))
                    .c(AdFunctionAdapter(AdSaveFunction(repository, adResponse, id), 8))
            }
            2 -> {
                val repository = context as AdRepository
                val ad = params as Ad
                val service = repository.remoteDataSource
                val translations = service.detailService.getTranslations(
                    ad.id,
                    ad.description,
                    ad.title ?: "",
                    service.localeProvider.userLanguage
                )
                val mapped = translations.f(AdFunctionAdapter(ResultMapper(2), 1))
                // extra must be a SchedulerTransformer, as the second constructor ensures, and its
                // result is cast back to Pm.h_2.
                val handled = mapped.a(AdFunctionAdapter(AdCallback(11, repository, ad), 3))
                (extra as SchedulerTransformer).apply(handled) as Pm.h_2<*>
            }
            else -> {
                // context is only checked for being non-null and must be a Long or null, so this
                // branch needs the primary constructor.
                if (context as Long? != null) {
                    val user = (params as UserManager).user
                    if (user != null) {
                        val userId = user.id
                        if (userId != null) {
                            // UserAdSubscribe receives this task together with the user's id.
                            return Pm.h_2.i(UserAdSubscribe(this, userId))
                        }
                    }
                }
                // Emits nothing without an id or a logged-in user
                Um.b_2.a
            }
        }
    }
}

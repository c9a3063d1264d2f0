/*
 * Holds two private nullable strings, nome and i18n, each starting as null.
 */
package it.mivenia.android.model.entity

import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
class NameAndI18n {
    private var nome: String? = null
    private var i18n: String? = null
}

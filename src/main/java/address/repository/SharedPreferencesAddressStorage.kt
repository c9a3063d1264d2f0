/*
 * Keeps up to ten addresses, newest first, as one Gson JSON string in SharedPreferences, with a
 * version number beside it. Both keys end with the locale suffix, so each locale has its own list.
 * addAddress reads the list, skips equal addresses, trims it and writes it back.
 */
package address.repository

import android.content.SharedPreferences
import app.helpers.LocaleProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.mivenia.android.geocoder.address.model.Address
import address.storage.AddressStorage
import context.ContextRepository

/**
 * Implementation of [AddressStorage] that uses [SharedPreferences]
 */
internal class SharedPreferencesAddressStorage(
    private val prefs: SharedPreferences, contextRepository: ContextRepository,
    private val gson: Gson
) : AddressStorage {

    /**
     * Both keys are built once, at construction, so this instance keeps using the same locale's
     * keys.
     */
    private val addressListKey: String = "recent_address_searches" + LocaleProvider.localeSuffix()
    private val versionKey: String = "recent_address_version_key_" + LocaleProvider.localeSuffix()

    override fun setCurrentVersion() {
        val editor = prefs.edit()
        editor.putInt(versionKey, 1)
        editor.apply()
    }

    override fun addAddress(address: Address) {
        // avoid adding the same address twice in the list
        if (getAddresses().find { it == address } != null) return

        val currentList: MutableList<Address> = getAddresses().toMutableList()
        // With ten stored, the last and oldest entry is removed before inserting at index 0, so
        // the list stays at ten.
        if (currentList.size >= 10) {
            currentList.removeAt(currentList.lastIndex)
        }
        currentList.add(0, address)
        val editor = prefs.edit()
        val serializedCurrentList: String = gson.toJson(currentList)
        editor.putString(addressListKey, serializedCurrentList)
        editor.apply()
    }

    override fun getAddresses(): List<Address> {
        val serializedAddressList: String? = prefs.getString(addressListKey, null)
        // When no string is stored, fromJson yields null and an empty list is returned instead.
        return gson.fromJson(serializedAddressList, object : TypeToken<List<Address?>?>() {}.type)
            ?: mutableListOf()

    }

    override fun clear() {
        val editor = prefs.edit()
        editor.remove(addressListKey)
        editor.remove(versionKey)
        editor.apply()
    }

    override fun getVersion(): Int {
        return prefs.getInt(versionKey, 0)
    }
}

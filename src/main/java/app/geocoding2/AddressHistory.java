/*
 * Stored list of geocoder addresses with add, clear, load and a version number.
 */
package app.geocoding2;

import it.mivenia.android.geocoder.address.model.Address;

import java.util.List;

public interface AddressHistory {
    void add(Address address);

    void clear();

    List getAddresses();

    int getVersion();

    void load();
}

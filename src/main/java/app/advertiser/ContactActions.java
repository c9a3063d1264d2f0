/*
 * Callbacks for clicking a contact item's phone, email or website, or a map location.
 */
package app.advertiser;

import location.Location;
import model.ContactItem;

public interface ContactActions {
    public void onPhoneClick(ContactItem item);

    public void onEmailClick(ContactItem item);

    public void onWebsiteClick(ContactItem item);

    public void onMapClick(Location location);
}

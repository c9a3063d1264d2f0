/*
 * Callbacks to open a contact item's detail or its link, or a location on a map.
 */
package app.advertiser;

import location.Location;
import model.ContactItem;

public interface AdvertiserEvents {
    public void onOpenDetail(ContactItem item);

    public void onOpenMap(Location location);

    public void onOpenLink(ContactItem item);
}

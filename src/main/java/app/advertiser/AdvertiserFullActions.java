/*
 * Combines the list contact actions and the text actions, and adds index selection and reload.
 */
package app.advertiser;

import model.ContactItem;

public interface AdvertiserFullActions
extends AdvertiserListActions,
TextActions {
    public void onIndexSelected(int index);

    @Override
    public void onEmailClick(ContactItem item);

    public void onReload();
}

/*
 * IInterface subtype with no members, implemented by ServiceClient.
 */
package app.lifecycle2;

import android.os.IInterface;

public interface ServiceContract extends IInterface {}

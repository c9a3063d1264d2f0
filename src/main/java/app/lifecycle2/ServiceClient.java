/*
 * Binder proxy that passes its binder, descriptor and code up to ServiceProxy and adds nothing of
 * its own to ServiceContract.
 */
package app.lifecycle2;

import binder.ServiceProxy;

import android.os.IBinder;

public final class ServiceClient extends ServiceProxy implements ServiceContract {
    public ServiceClient(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}

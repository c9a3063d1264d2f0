/*
 * Starts a registered activity-result request through the shared ParamsMapper. launch2 looks up
 * the request code stored under key and records key in the registry's launchedKeys list. It then
 * passes the code, contract, input and repository to the registry's onLaunch. If onLaunch throws,
 * key comes back off launchedKeys before the exception is rethrown, so the list is left as it was.
 * unregister asks the registry to drop key.
 */
package app.activity;

import app.media.adapters.AdRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncher2 extends ActivityResultLauncher {
    /**
     * Picks a switch branch in launch2, but case 0 and the default branch run identical steps, so
     * every mode value behaves alike.
     */
    public final int mode;
    public final ParamsMapper registry;
    public final String key;
    public final contracts.AdInfoSerializer contract;

    public ActivityResultLauncher2(ParamsMapper activityResultRegistry, String str, contracts.AdInfoSerializer activityResultContract, int mode) {
        super();
        this.mode = mode;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    @Override
    public final void launch2(Object obj, AdRepository adRepository) {
        switch (mode) {
            default: {
                ParamsMapper registry = this.registry;
                LinkedHashMap linkedHashMap = registry.requestCodes;
                String key = this.key;
                Object o = linkedHashMap.get(key);
                contracts.AdInfoSerializer contract = this.contract;
                // With no request code under key the launch is refused with IllegalStateException,
                // and the message names both the contract and the input.
                if (o == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int intValue = ((Number) o).intValue();
                ArrayList arrayList = registry.launchedKeys;
                // The key is added before onLaunch and removed in the catch, so it stays listed
                // only after a launch that did not throw. Because this is an ArrayList, two
                // launches add two copies, and remove(Object) drops only the first copy.
                arrayList.add(key);
                try {
                    registry.onLaunch(intValue, contract, obj, adRepository);
                    return;
                } catch (Exception e) {
                    arrayList.remove(key);
                    throw e;
                }
            }
            case 0: {
                ParamsMapper registry = this.registry;
                LinkedHashMap linkedHashMap = registry.requestCodes;
                String key = this.key;
                Object o = linkedHashMap.get(key);
                contracts.AdInfoSerializer contract = this.contract;
                if (o == null) {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
                int intValue = ((Number) o).intValue();
                ArrayList arrayList = registry.launchedKeys;
                arrayList.add(key);
                try {
                    registry.onLaunch(intValue, contract, obj, adRepository);
                    return;
                } catch (Exception e) {
                    arrayList.remove(key);
                    throw e;
                }
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}

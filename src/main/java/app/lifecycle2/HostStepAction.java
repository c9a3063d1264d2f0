/*
 * One action class covers two host steps chosen by kind: kind 0 calls onStart at priority 4, and
 * any other kind calls onResume at priority 5. Both priority and run make the same kind test, so
 * they always agree.
 */
package app.lifecycle2;

public final class HostStepAction implements LifecycleAction {
    public final int kind;
    public final LifecycleHolder advertDetailInterface;

    public HostStepAction(LifecycleHolder advertDetailInterface, int kind) {
        this.kind = kind;
        this.advertDetailInterface = advertDetailInterface;
    }

    @Override
    public final int priority() {
        switch (this.kind) {

            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {

            case 0:
                advertDetailInterface.host.onStart();
                break;
            default:
                advertDetailInterface.host.onResume();
                break;
        }
    }
}

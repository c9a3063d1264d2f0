/*
 * Groups four MetroStateProvider references into one holder whose fields never change: the
 * constructor stores each argument unchanged in the public final field of the same position, first
 * through fourth.
 */
package app.bridge;

import app.locality.metro.MetroStateProvider;

public final class MetroStateGroup {
    public final MetroStateProvider first;
    public final MetroStateProvider second;
    public final MetroStateProvider third;
    public final MetroStateProvider fourth;

    public MetroStateGroup(MetroStateProvider first, MetroStateProvider second, MetroStateProvider third, MetroStateProvider fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

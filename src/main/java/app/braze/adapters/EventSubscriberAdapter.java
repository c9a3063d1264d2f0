/*
 * Lets one class act as many different event subscribers. Each instance holds a target and a kind
 * code. When trigger is called, it casts the incoming event to the type that kind expects, then
 * passes the event and the target to the matching static a_2.a overload. The kind must agree with
 * the events the subscriber actually receives, because a mismatch makes the cast throw
 * ClassCastException at dispatch time. The adapter keeps no other state, so one target can be
 * shared by subscribers of different kinds.
 */
package app.braze.adapters;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.e0_2;
import com.braze.events.internal.f0_2;
import com.braze.events.internal.g0_2;
import com.braze.events.internal.g_2;
import com.braze.events.internal.h0_2;
import com.braze.events.internal.i_2;
import com.braze.events.internal.l;
import com.braze.events.internal.m;
import com.braze.events.internal.n_2;
import com.braze.events.internal.w_2;
import com.braze.events.internal.y_2;
import com.braze.events.internal.z_2;

public final class EventSubscriberAdapter implements IEventSubscriber {
    public final int kind;
    /**
     * Passed as the first argument to every a_2.a call, and it is not null-checked here.
     */
    public final com.braze.events.a_2 target;

    public EventSubscriberAdapter(com.braze.events.a_2 owner, int i) {
        this.kind = i;
        this.target = owner;
    }

    @Override
    public final void trigger(Object obj) {
        // Cases 0 to 17 each cast to their own type, and any other kind, for example 18, treats
        // the event as i_2.
        switch (this.kind) {
            case 0:
                com.braze.events.a_2.a(this.target, (g_2) obj);
                break;
            case 1:
                // Kind 1 receives a Throwable and passes null ahead of it, so it uses a
                // three-argument overload, unlike every other case.
                com.braze.events.a_2.a(this.target, null, (Throwable) obj);
                break;
            case 2:
                com.braze.events.a_2.a(this.target, (a0_2) obj);
                break;
            case 3:
                com.braze.events.a_2.a(this.target, (n_2) obj);
                break;
            case 4:
                com.braze.events.a_2.a(this.target, (f0_2) obj);
                break;
            case 5:
                com.braze.events.a_2.a(this.target, (l) obj);
                break;
            case 6:
                com.braze.events.a_2.a(this.target, (e0_2) obj);
                break;
            case 7:
                com.braze.events.a_2.a(this.target, (y_2) obj);
                break;
            case 8:
                com.braze.events.a_2.a(this.target, (m) obj);
                break;
            case 9:
                com.braze.events.a_2.a(this.target, (w_2) obj);
                break;
            case 10:
                // The fully qualified names tell these internal classes apart from classes with
                // the same short name in other packages, such as com.braze.events.a_2, which owns
                // the handler being called.
                com.braze.events.a_2.a(this.target, (com.braze.events.internal.a_2) obj);
                break;
            case 11:
                com.braze.events.a_2.a(this.target, (com.braze.exceptions.b_2) obj);
                break;
            case 12:
                com.braze.events.a_2.a(this.target, (com.braze.events.internal.f_2) obj);
                break;
            case 13:
                com.braze.events.a_2.a(this.target, (com.braze.events.internal.d_2) obj);
                break;
            case 14:
                com.braze.events.a_2.a(this.target, (com.braze.events.internal.e_2) obj);
                break;
            case 15:
                com.braze.events.a_2.a(this.target, (z_2) obj);
                break;
            case 16:
                com.braze.events.a_2.a(this.target, (h0_2) obj);
                break;
            case 17:
                com.braze.events.a_2.a(this.target, (g0_2) obj);
                break;
            default:
                com.braze.events.a_2.a(this.target, (i_2) obj);
                break;
        }
    }
}

/*
 * One Function0 class serves many lazily created values, chosen by an integer kind fixed at
 * construction. The invoke method switches on kind and returns the result of one static factory
 * call. For kinds 12 and 13 it instead builds an enum serializer from serial names listed inline.
 * Each call to invoke runs its branch again and nothing is cached here, so any reuse is up to the
 * holder of the returned value. Kinds 0 to 28 each have their own branch, and every other value
 * goes to the default.
 */
package app.lazy;

import app.lazy.braze.DefaultInAppMessageViewLifecycleListener;
import app.lazy.braze.DefaultInAppMessageWebViewClientListener;
import app.lazy.braze.BackgroundInAppMessagePreparer;
import app.lazy.braze.InAppMessageViewUtils;

import it.mivenia.android.flags.BottomSheetStatus;
import it.mivenia.android.flags.HomeSection;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import serialization.PluginExceptions;

public final class LazyProvider implements Function0 {
    /**
     * Selects the branch in invoke. It never changes after construction, so one instance always
     * produces the same kind of value.
     */
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        java.lang.Object result;
        switch (this.kind) {

            // Kinds 0 to 4 call DefaultInAppMessageViewLifecycleListener, kinds 5 to 11 call
            // DefaultInAppMessageWebViewClientListener, kinds 14 to 26 call
            // BackgroundInAppMessagePreparer and kinds 27 to 28 call InAppMessageViewUtils.
            case 0:
                result = DefaultInAppMessageViewLifecycleListener.f();
                break;
            case 1:
                result = DefaultInAppMessageViewLifecycleListener.l();
                break;
            case 2:
                result = DefaultInAppMessageViewLifecycleListener.i();
                break;
            case 3:
                result = DefaultInAppMessageViewLifecycleListener.j();
                break;
            case 4:
                result = DefaultInAppMessageViewLifecycleListener.k();
                break;
            case 5:
                result = DefaultInAppMessageWebViewClientListener.f();
                break;
            case 6:
                result = DefaultInAppMessageWebViewClientListener.c();
                break;
            case 7:
                result = DefaultInAppMessageWebViewClientListener.g();
                break;
            case 8:
                result = DefaultInAppMessageWebViewClientListener.k();
                break;
            case 9:
                result = DefaultInAppMessageWebViewClientListener.h();
                break;
            case 10:
                result = DefaultInAppMessageWebViewClientListener.i();
                break;
            case 11:
                result = DefaultInAppMessageWebViewClientListener.a();
                break;
            case 12:
                // The name array and the annotation array both hold three entries and are passed
                // beside BottomSheetStatus.values(). Keep their lengths and order in step with the
                // enum whenever its constants change.
                result = PluginExceptions.createEnumSerializer("it.mivenia.android.flags.BottomSheetStatus", BottomSheetStatus.values(), new String[]{"half", "collapsed", "full"}, new Annotation[][]{null, null, null});
                break;
            case 13:
                // Eleven serial names and eleven null annotation entries are passed with
                // HomeSection.values(). For example, "service_buttons" is listed second, at index
                // 1, so editing the enum means editing both arrays in the same positions.
                result = PluginExceptions.createEnumSerializer("it.mivenia.android.flags.HomeSection", HomeSection.values(), new String[]{"header", "service_buttons", "search_modes", "notifications_permission", "publish", "recent_searches", "recent_listings", "saved_searches", "saved_listings", "last_listings", "home_page_banner"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
                break;
            case 14:
                result = BackgroundInAppMessagePreparer.k();
                break;
            case 15:
                result = BackgroundInAppMessagePreparer.q();
                break;
            case 16:
                result = BackgroundInAppMessagePreparer.e();
                break;
            case 17:
                result = BackgroundInAppMessagePreparer.h();
                break;
            case 18:
                result = BackgroundInAppMessagePreparer.j();
                break;
            case 19:
                result = BackgroundInAppMessagePreparer.g();
                break;
            case 20:
                result = BackgroundInAppMessagePreparer.f();
                break;
            case 21:
                result = BackgroundInAppMessagePreparer.s();
                break;
            case 22:
                result = BackgroundInAppMessagePreparer.b();
                break;
            case 23:
                result = BackgroundInAppMessagePreparer.o();
                break;
            case 24:
                result = BackgroundInAppMessagePreparer.n();
                break;
            case 25:
                result = BackgroundInAppMessagePreparer.m();
                break;
            case 26:
                result = BackgroundInAppMessagePreparer.c();
                break;
            case 27:
                result = InAppMessageViewUtils.b();
                break;
            case 28:
                result = InAppMessageViewUtils.c();
                break;
            // Kind 29 and any value outside 0 to 28, negatives included, end up here.
            default:
                result = InAppMessageViewUtils.a();
                break;
        }
        return result;
    }
}

/*
 * Gathers Android framework calls that need a class token, a flags object or a priority constant
 * into static helpers. Callers use it to read saved state from a Bundle or Intent, build
 * text-layout and editor-bounds objects, look up an activity and register a back callback. Each
 * bundle or intent getter uses the typed overload, which takes the expected class with the key and
 * returns null when nothing is stored under that key. No helper keeps state, so they can be called
 * in any order.
 */
package app.map.input;

import ad.detail2.OpeningMode;
import player.PlayerState;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AndroidCompat {

    /**
     * Reads the same "multi_select_data" key as getMultiSelectDataSerializable, but this one asks
     * for a HashMap while the other takes any Serializable.
     */
    public static Serializable getMultiSelectData(Bundle bundle) {
        return bundle.getSerializable("multi_select_data", HashMap.class);
    }

    public static Object getLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Serializable getInfoPickerData(Bundle bundle) {
        return bundle.getSerializable("info_picker", HashMap.class);
    }

    public static Serializable getPlayerStatus(Bundle bundle) {
        return bundle.getSerializable("player_status", PlayerState.class);
    }

    public static PackageManager.ComponentInfoFlags createComponentInfoFlags() {
        // A flags value of 0 asks for no extra component details in the lookup.
        return PackageManager.ComponentInfoFlags.of(0l);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes null for the metrics argument, so a new Metrics object is filled when the text
        // fits on one line. Returns null when the text needs a full layout. The true argument
        // turns on fallback line spacing.
        return BoringLayout.isBoring(text, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes ellipsize and ellipsizedWidth before useFallbackLineSpacing. This
        // wrapper reorders its own parameters to fit that order, so pass arguments in the
        // wrapper's order.
        return new BoringLayout(text, textPaint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Serializable getPositionExtra(Intent intent) {
        // The "position" extra is read as an OpeningMode.
        return intent.getSerializableExtra("position", OpeningMode.class);
    }

    public static Serializable getExpandableMultiSelectData(Bundle bundle) {
        // Serializable.class as the type accepts any stored serializable without narrowing.
        return bundle.getSerializable("expandable_multi_select_data", Serializable.class);
    }

    public static Object getUpdateHandlerState(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static void getActivityInfoOrThrow(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        // The returned ActivityInfo is dropped. The call only matters for the
        // NameNotFoundException it throws when the component cannot be found.
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback gets the back
        // event ahead of callbacks registered at default priority 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static Serializable getMultiSelectDataSerializable(Bundle bundle) {
        return bundle.getSerializable("multi_select_data", Serializable.class);
    }

    public static Object getViewBindingHandlerState(Bundle bundle) {
        // The saved parcelable is read as the view-binding handler type, the same pattern
        // getUpdateHandlerState uses for the update handler.
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }
}

/*
 * Lets code written against runtime.Composer run inside a live composition by wrapping the running
 * Compose composer. The constructor or the static of factory takes that composer, and each
 * interface method passes its arguments straight to it and returns its result. The one exception
 * is startRestartGroup, which hands back the adapter itself. The adapter holds no state of its
 * own, so group nesting, remembered values and markers all live in the delegate, and start and end
 * calls must pair up there exactly as the delegate requires.
 */
package app.concurrency;

/**
 * The Compose composer seen as the app's {@link runtime.Composer}: every call goes to the
 * composer of the running composition, and the app's own names (isSkipping, end,
 * currentCompositionLocalMap) come from runtime.Composer. Written in Java because Kotlin
 * classes may not implement the composer interface.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuntimeComposerAdapter implements runtime.Composer {
    // Set once at construction and never replaced; nothing checks it here, so a null delegate
    // surfaces as a NullPointerException at the first forwarded call.
    private final androidx.compose.runtime.Composer delegate;

    public RuntimeComposerAdapter(androidx.compose.runtime.Composer delegate) {
        this.delegate = delegate;
    }

    /** The composer of the running composition that this one calls. */
    public androidx.compose.runtime.Composer getDelegate() {
        return delegate;
    }

    /** [composer] as the app's composer: itself when it already is one, else adapted. */
    public static runtime.Composer of(androidx.compose.runtime.Composer composer) {
        // Uses the same test as asRuntimeComposer: adapting an adapter returns it unchanged, so
        // of(of(c)) is the single adapter of c rather than an adapter around an adapter, and each
        // call reaches the running composer in one hop.
        return composer instanceof runtime.Composer ? (runtime.Composer) composer : new RuntimeComposerAdapter(composer);
    }

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return delegate.getApplier();
    }

    @Override
    public boolean getInserting() {
        return delegate.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return delegate.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        // This is what the Kotlin getDefaultsInvalid helper answers when it is called on this
        // adapter; it is the delegate's flag, so default values are recomputed exactly when the
        // running composition says so.
        return delegate.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return delegate.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return delegate.getRecomposeScopeIdentity();
    }

    @Override
    public int getCompoundKeyHash() {
        return delegate.getCompoundKeyHash();
    }

    // Group calls pass straight through, so each start must be closed by its matching end on the
    // same delegate; a startReplaceableGroup closed by endMovableGroup would leave the delegate's
    // groups unbalanced.
    @Override
    public void startReplaceableGroup(int a0) {
        delegate.startReplaceableGroup(a0);
    }

    @Override
    public void endReplaceableGroup() {
        delegate.endReplaceableGroup();
    }

    @Override
    public void startReplaceGroup(int a0) {
        delegate.startReplaceGroup(a0);
    }

    @Override
    public void endReplaceGroup() {
        delegate.endReplaceGroup();
    }

    @Override
    public void startMovableGroup(int a0, java.lang.Object a1) {
        delegate.startMovableGroup(a0, a1);
    }

    @Override
    public void endMovableGroup() {
        delegate.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        delegate.startDefaults();
    }

    @Override
    public void endDefaults() {
        delegate.endDefaults();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int a0) {
        // The delegate's own return value is dropped; what counts is that the restart group is
        // opened on the delegate, which endRestartGroup later closes.
        delegate.startRestartGroup(a0);
        // The restarted body goes on with this composer, as the app's bodies cast it.
        return this;
    }

    @Override
    public androidx.compose.runtime.ScopeUpdateScope endRestartGroup() {
        // Returned just as the delegate gives it, null included, and not wrapped, so setting its
        // block reaches the delegate's scope directly.
        return delegate.endRestartGroup();
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) {
        delegate.insertMovableContent(a0, a1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) {
        delegate.insertMovableContentReferences(a0);
    }

    @Override
    public void sourceInformation(java.lang.String a0) {
        delegate.sourceInformation(a0);
    }

    @Override
    public void sourceInformationMarkerStart(int a0, java.lang.String a1) {
        delegate.sourceInformationMarkerStart(a0, a1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        delegate.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        delegate.skipToGroupEnd();
    }

    @Override
    public void deactivateToEndGroup(boolean a0) {
        delegate.deactivateToEndGroup(a0);
    }

    @Override
    public void skipCurrentGroup() {
        delegate.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        delegate.startNode();
    }

    @Override
    public void startReusableNode() {
        delegate.startReusableNode();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) {
        delegate.createNode(a0);
    }

    @Override
    public void useNode() {
        delegate.useNode();
    }

    @Override
    public void endNode() {
        delegate.endNode();
    }

    @Override
    public void startReusableGroup(int a0, java.lang.Object a1) {
        delegate.startReusableGroup(a0, a1);
    }

    @Override
    public void endReusableGroup() {
        delegate.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        delegate.disableReusing();
    }

    @Override
    public void enableReusing() {
        delegate.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        // A marker only has meaning for the composer that issued it; because both getCurrentMarker
        // and endToMarker go to the same delegate, a marker taken here can be ended here.
        return delegate.getCurrentMarker();
    }

    @Override
    public void endToMarker(int a0) {
        delegate.endToMarker(a0);
    }

    @Override
    public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) {
        // The type parameters pass through unchecked, which is what the class's unchecked and
        // rawtypes suppression covers.
        delegate.apply(a0, a1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) {
        return delegate.joinKey(a0, a1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        // Reads the value remembered at the delegate's current position; updateRememberedValue
        // writes to the delegate in the same way.
        return delegate.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object a0) {
        delegate.updateRememberedValue(a0);
    }

    @Override
    public boolean changed(java.lang.Object a0) {
        // Each overload forwards to the delegate's overload of the same parameter type, chosen by
        // Java at compile time: changed(3) calls delegate.changed(int), not the Object form, so
        // the int is not boxed.
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(boolean a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(char a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(byte a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(short a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(int a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(float a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(long a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changed(double a0) {
        return delegate.changed(a0);
    }

    @Override
    public boolean changedInstance(java.lang.Object a0) {
        return delegate.changedInstance(a0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope a0) {
        delegate.recordUsed(a0);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) {
        delegate.recordSideEffect(a0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return delegate.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) {
        // Reads from the delegate, so values put in place by startProvider or startProviders on
        // that same delegate are visible here.
        return delegate.consume(a0);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) {
        // Each startProviders must be matched by endProviders, and each startProvider by
        // endProvider; the provided values stay in effect on the delegate until then.
        delegate.startProviders(a0);
    }

    @Override
    public void endProviders() {
        delegate.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) {
        delegate.startProvider(a0);
    }

    @Override
    public void endProvider() {
        delegate.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return delegate.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        delegate.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return delegate.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return delegate.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return delegate.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        delegate.disableSourceInformation();
    }
}

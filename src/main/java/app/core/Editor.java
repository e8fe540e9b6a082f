/*
 * Wraps a real Composer so composable code can run against it while reading its inserting flag and
 * compound key hash as plain fields. Every call that can move the group position or change
 * insertion goes to the real composer and then to refresh, which recopies those fields; calls that
 * only read, remember or record tooling data leave them alone. of and content bring raw composers
 * and composable lambdas into this wrapper, and the short aliases route into the Composer methods
 * below.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Compose's Composer: delegates to the real composer and keeps the fields the lowered code reads
 * (inserting and the key hash) current after each call. The files' other names for it and for its
 * members (UiComposer, LoweredComposer; shouldExecute, readSlot, endGroup(isNode)...) stand here.
 * One object is made per real composer, as the last subclass, so it is each of those names.
 */
public class Editor implements Composer {
    /**
     * Every Composer method below forwards here; calling real directly leaves the fields stale
     * until the next refreshing call.
     */
    public final Composer real;
    public boolean inserting;
    /** The key hash as the lowered code reads it: Long.hashCode of it gives the real int hash. */
    public long compoundKeyHash;
    /**
     * contextId through compositeKeyHash hold the same value as compoundKeyHash under the further
     * names callers read.
     */
    public long contextId;
    public long compoundKey;
    public long key;
    public long offset;
    public long compositeKeyHash;

    /**
     * refresh runs before the constructor returns, so the fields are valid before any call.
     */
    protected Editor(Composer real) {
        this.real = real;
        refresh();
    }

    /** The Editor for a composer the real runtime hands over. */
    public static Editor of(Composer composer) {
        // An Editor comes back as is, so wrappers never nest; any other composer gets a new
        // LoweredComposer each time, so two calls with one raw composer give two different
        // objects.
        return composer instanceof Editor ? (Editor) composer : new LoweredComposer(composer);
    }

    /**
     * A composable lambda of the lowered code, for the real runtime: it calls the lambda with the
     * Editor in place of the real composer. Equal when the lambdas are, as the runtime compares them.
     */
    public static Object content(Object lambda) {
        // null and already wrapped values pass through, so wrapping twice is harmless; anything
        // else is wrapped and must be a Function2, 3 or 4 matching how it is later invoked, or the
        // cast in that invoke throws.
        return lambda == null || lambda instanceof Content ? lambda : new Content(lambda);
    }

    /**
     * In every arity the composer sits second to last, before the changed flags, so each invoke
     * swaps exactly that argument for its Editor and leaves the others alone.
     */
    static final class Content implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
            Function4<Object, Object, Object, Object, Object>, FunctionBase<Object> {
        final Object lambda;

        Content(Object lambda) {
            this.lambda = lambda;
        }

        /** The lambda's arity, which the runtime checks before it calls a content block. */
        @Override
        public int getArity() {
            return TypeIntrinsics.getFunctionArity(lambda);
        }

        private static Object editor(Object arg) {
            // Only a Composer is swapped; null and every other value pass unchanged, and of
            // returns an Editor as itself.
            return arg instanceof Composer ? of((Composer) arg) : arg;
        }

        @Override
        public Object invoke(Object a, Object b) {
            return ((Function2) lambda).invoke(editor(a), b);
        }

        @Override
        public Object invoke(Object a, Object b, Object c) {
            return ((Function3) lambda).invoke(a, editor(b), c);
        }

        @Override
        public Object invoke(Object a, Object b, Object c, Object d) {
            return ((Function4) lambda).invoke(a, b, editor(c), d);
        }

        @Override
        public boolean equals(Object other) {
            // Equal whenever the wrapped lambdas are, so rewrapping the same lambda on
            // recomposition still compares equal and the runtime can skip; hashCode follows the
            // lambda to keep the two consistent.
            return other instanceof Content && lambda.equals(((Content) other).lambda);
        }

        @Override
        public int hashCode() {
            return lambda.hashCode();
        }
    }

    /**
     * Must run after every call that can move the group position or change inserting, or the
     * fields keep describing the previous group.
     */
    protected void refresh() {
        inserting = real.getInserting();
        // The mask keeps the int's bits as an unsigned value: a hash of -1 is stored as
        // 4294967295, and Long.hashCode of that gives -1 back.
        long hash = real.getCompoundKeyHash() & 0xFFFFFFFFL;
        compoundKeyHash = hash;
        contextId = hash;
        compoundKey = hash;
        key = hash;
        offset = hash;
        compositeKeyHash = hash;
    }

    // ---- the files' names ----

    /** Whether the body runs: flags bit 0 means a forced restart, then changed parameters or no skipping. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !real.getSkipping();
    }

    /**
     * These five names and changed(int, boolean) all return exactly what shouldExecute returns, so
     * a change to its rule reaches every one.
     */
    public boolean skipCheck(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean shouldRun(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean shouldRecompose(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    /**
     * The extra boolean separates this from Composer's changed(int), which compares a value;
     * passing only an int calls that one instead.
     */
    public boolean changed(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    public void skip() { skipToGroupEnd(); }
    public void skipGroup() { skipToGroupEnd(); }

    /**
     * Each read takes the next remembered slot, so reads and writes must come in the same order on
     * every composition; the write names below all store through updateRememberedValue.
     */
    public Object readSlot() { return rememberedValue(); }
    public Object nextSlot() { return rememberedValue(); }
    public Object getCurrent() { return rememberedValue(); }
    public void writeSlot(Object value) { updateRememberedValue(value); }
    public void updateValue(Object value) { updateRememberedValue(value); }
    public void storeSlot(Object value) { updateRememberedValue(value); }
    public void remember(Object value) { updateRememberedValue(value); }

    /**
     * They route to the int and boolean overloads of changed, each of which takes a slot like any
     * changed call.
     */
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedFlag(boolean value) { return changed(value); }

    public void startGroup(int key) { startReplaceGroup(key); }
    /** ReusableContentHost's group: the runtime's reuse key with the active flag as its data. */
    public void startDataGroup(Object dataKey) { startReusableGroup(androidx.compose.runtime.ComposerKt.reuseKey, dataKey); }
    /**
     * Node order on the real composer: start a reusable node, then startSpec to create it when
     * inserting is true or reuseNode or endSpec to take the existing one, then endGroup(true).
     */
    public void beginGroup() { startReusableNode(); }
    public void startReplaceable() { startReusableNode(); }
    public void startSpec(Function0<?> factory) { createNode(factory); }
    public void endSpec() { useNode(); }
    public void reuseNode() { useNode(); }

    /** Ends a node (true) or a replace group (false). */
    public void endGroup(boolean isNode) {
        // The flag must match what was opened; closing a node as a replace group, or the reverse,
        // unbalances the real composer's groups.
        if (isNode) endNode(); else endReplaceGroup();
    }

    /**
     * endNode(boolean) differs from Composer's endNode() only by its argument, and with false it
     * closes a replace group, not a node.
     */
    public void end(boolean isNode) { endGroup(isNode); }
    public void endReplaceable(boolean isNode) { endGroup(isNode); }
    public void ensureGroup(boolean isNode) { endGroup(isNode); }
    public void endNode(boolean isNode) { endGroup(isNode); }

    /** endRestartGroup under the name MascotRenderer gives it. */
    public RestartScope endGroup() { return endRestartGroup(); }

    /**
     * The six names below all return currentLocals, which passes the real composer's current local
     * map to ComposerLocalMap.of.
     */
    public ComposerLocalMap currentLocals() { return ComposerLocalMap.of(getCurrentCompositionLocalMap()); }
    public ComposerLocalMap localMap() { return currentLocals(); }
    public ComposerLocalMap getConstraints() { return currentLocals(); }
    public ComposerLocalMap constraints() { return currentLocals(); }
    public ComposerLocalMap compositionContext() { return currentLocals(); }
    public ComposerLocalMap currentLocalMap() { return currentLocals(); }
    public ComposerLocalMap currentCompositionLocalMap() { return currentLocals(); }

    /**
     * All five names let the key read itself with this Editor, so how a local is resolved is
     * decided in LocalKey.read.
     */
    public Object consume(LocalKey local) { return local.read(this); }
    public Object currentValue(LocalKey local) { return local.read(this); }
    public Object currentValueOf(LocalKey local) { return local.read(this); }
    public Object readLocal(LocalKey local) { return local.read(this); }
    public Object get(LocalKey local) { return local.read(this); }

    // ---- Composer, delegated ----

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    /**
     * These read live from real, unlike the fields: getCompoundKeyHash returns the signed int,
     * while compoundKeyHash holds the same bits unsigned in a long.
     */
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }

    /**
     * Group starts and ends change the compound key hash and can change inserting, so each
     * refreshes after the real call.
     */
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); refresh(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); refresh(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); refresh(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); refresh(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); refresh(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); refresh(); }
    @Override public void startDefaults() { real.startDefaults(); refresh(); }
    @Override public void endDefaults() { real.endDefaults(); refresh(); }

    @Override
    public Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        refresh();
        // Returns this wrapper rather than the real composer's result, so code that continues on
        // the returned composer stays on the Editor.
        return this;
    }

    @Override
    public RestartScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        // A null from the real composer, when no restart scope is needed, stays null; otherwise it
        // is wrapped for the caller to register its restart lambda.
        return scope == null ? null : new RestartScope(scope);
    }

    /**
     * Inserting movable content adds groups, so both calls refresh.
     */
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); refresh(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); refresh(); }
    /**
     * Source information only records tooling data and leaves position and inserting alone, so
     * these three skip refresh.
     */
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    /**
     * Skipping and deactivating move past a group's contents, so each refreshes.
     */
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); refresh(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); refresh(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); refresh(); }
    /**
     * Node calls change the group position, so each refreshes after delegating.
     */
    @Override public void startNode() { real.startNode(); refresh(); }
    @Override public void startReusableNode() { real.startReusableNode(); refresh(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); refresh(); }
    @Override public void useNode() { real.useNode(); refresh(); }
    @Override public void endNode() { real.endNode(); refresh(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); refresh(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); refresh(); }
    /**
     * Reuse toggles do not move the position, so they skip refresh.
     */
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    /**
     * endToMarker can close several groups in one call; a single refresh afterwards brings the
     * fields up to date.
     */
    @Override public void endToMarker(int marker) { real.endToMarker(marker); refresh(); }
    /**
     * apply only records the block for the applier's current node, so nothing moves here and no
     * refresh runs.
     */
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    /**
     * Each changed overload consumes a slot, so the same calls must run in the same order on every
     * composition.
     */
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    public boolean changedIndex(int value) { return changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    /**
     * changedInstance compares by identity, while changed(Object) uses equals.
     */
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    /**
     * Providers open and close groups for the new locals, so all four refresh after delegating.
     */
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); refresh(); }
    @Override public void endProviders() { real.endProviders(); refresh(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); refresh(); }
    @Override public void endProvider() { real.endProvider(); refresh(); }
    /**
     * The remaining calls return data or build context objects without moving groups, so they skip
     * refresh.
     */
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}

/*
 * Exposes the composer's operations under short member names, each delegating to the UiComposer
 * method with the same role. S and T mirror the composer's inserting flag and compound key hash as
 * public fields, and they are only as current as the last refresh. The three change checks f, g
 * and d take Object, boolean and int separately, so each argument reaches the matching changed
 * overload.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Editor (Compose's Composer) with the lowered code's member names:
 * S inserting, T the key hash, R shouldExecute, c0/t start/endRestartGroup, and so on.
 * Editor.of makes one of these, so the one object is every name of the composer.
 */
public final class LoweredComposer extends UiComposer {
    public boolean S;
    public long T;

    LoweredComposer(Composer real) {
        super(real);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Copied after super.refresh() so S and T take the values as they stand once that call
        // returns.
        S = inserting;
        T = compoundKeyHash;
    }

    public boolean R(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public Composer c0(int key) { return startRestartGroup(key); }
    public RestartScope t() { return endRestartGroup(); }
    public void U() { skipToGroupEnd(); }
    public boolean f(Object value) { return changed(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public Object O() { return rememberedValue(); }
    public void l0(Object value) { updateRememberedValue(value); }
    public void a0(int key) { startReplaceGroup(key); }
    public void p(boolean isNode) { endGroup(isNode); }
    public void e0() { startReusableNode(); }
    public void k(Function0<?> factory) { createNode(factory); }
    public void o0() { useNode(); }
    public ComposerLocalMap l() { return currentLocals(); }
    /**
     * Resolves through the key's own read, so a local with a view gets its mapped, cached value
     * rather than the raw one.
     */
    public Object j(LocalKey local) { return local.read(this); }
    public void W() { startDefaults(); }
    public void q() { endDefaults(); }
    public boolean A() { return getDefaultsInvalid(); }
    public boolean D() { return getSkipping(); }
}

// Compose's Saver built from a save and a restore lambda (SaverKt.Saver) as ProtoFields (ui-text's SaversKt copy) builds its savers; kind is R8's number of the merged class (5, SaverKt's Saver). saveLambda/restoreLambda give SaversKt's own lambdas by saver name (SaversKt$<name>$1 and $2); a null name is a saver Compose 1.7.6 lacks, whose value is kept as is (autoSaver, as 1.7.6 saves those properties).
package app.core;

import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Descriptor extends StateSaver implements Resolver {
    public Descriptor(Function2 save, Function1 restore, byte kind) {
        super(SaverKt.Saver(save, restore));
    }

    static Function2 saveLambda(String saver) {
        // A named saver resolves to a singleton found by class name; for example
        // "AnnotatedStringSaver" looks up
        // androidx.compose.ui.text.SaversKt$AnnotatedStringSaver$1.
        return saver == null ? (scope, value) -> SaverKt.autoSaver().save((SaverScope) scope, value) : lambda(saver, 1);
    }

    static Function1 restoreLambda(String saver) {
        // Pair with saveLambda of the same name: a null pair both go through autoSaver, and a
        // named pair takes classes $1 and $2 of one saver.
        return saver == null ? value -> SaverKt.autoSaver().restore(value) : lambda(saver, 2);
    }

    /**
     * which is 1 for save and 2 for restore; a missing class becomes an IllegalStateException
     * wrapping ClassNotFoundException, so callers need no checked handler.
     */
    private static <T> T lambda(String saver, int which) {
        try {
            return PrivateFields.get(Class.forName("androidx.compose.ui.text.SaversKt$" + saver + "$" + which), "INSTANCE");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Material3's DatePickerState as the calendar's date picker holds it (rememberDatePickerState inlined): the real state, the state
// of its selectable dates, and the selected day (getTimestamp). The real class, DatePickerStateImpl, and its Saver are private to
// the library: they are reached by reflection.
package app.core;

import androidx.compose.material3.BaseDatePickerStateImpl;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import kotlin.ranges.IntRange;

/**
 * Holds the real DatePickerState together with the MutableState behind its selectable dates. That
 * state is fetched once, in the constructor.
 */
public final class TimestampSource {
    public final DatePickerState real;
    public final MutableState state;

    TimestampSource(DatePickerState real) {
        this.real = real;
        try {
            // The name is the Kotlin delegate field of selectableDates; if the field is missing,
            // construction fails with IllegalStateException.
            Field field = BaseDatePickerStateImpl.class.getDeclaredField("selectableDates$delegate");
            field.setAccessible(true);
            // real must extend BaseDatePickerStateImpl: field.get on any other class throws
            // IllegalArgumentException, which is not caught here.
            this.state = (MutableState) field.get(real);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Long getTimestamp() {
        // Null while no day is selected.
        return real.getSelectedDateMillis();
    }

    /** DatePickerStateImpl(selected, displayed month, years, DisplayMode.Picker, selectable dates, locale). */
    static TimestampSource create(Long selected, Long month, IntRange years, SelectableDates dates, Locale locale) {
        try {
            // getConstructor finds only public constructors, and the seven parameter types must
            // match exactly; otherwise NoSuchMethodException is thrown and wrapped below.
            Constructor<?> constructor = Class.forName("androidx.compose.material3.DatePickerStateImpl").getConstructor(Long.class, Long.class,
                    IntRange.class, int.class, SelectableDates.class, Locale.class, kotlin.jvm.internal.DefaultConstructorMarker.class);
            constructor.setAccessible(true);
            // 0 is the display mode as its int, and the trailing null fills the
            // DefaultConstructorMarker slot.
            return new TimestampSource((DatePickerState) constructor.newInstance(selected, month, years, 0, dates, locale, null));
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is also a ReflectiveOperationException, so an exception
            // thrown inside the library constructor also surfaces as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** DatePickerStateImpl.Saver(selectable dates, locale). */
    static Saver saver(SelectableDates dates, Locale locale) {
        try {
            Class<?> impl = Class.forName("androidx.compose.material3.DatePickerStateImpl");
            // Companion is a static field, so companion.get(null) yields the companion object on
            // which Saver is invoked.
            Field companion = impl.getField("Companion");
            companion.setAccessible(true);
            Method saver = companion.getType().getMethod("Saver", SelectableDates.class, Locale.class);
            saver.setAccessible(true);
            return (Saver) saver.invoke(companion.get(null), dates, locale);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

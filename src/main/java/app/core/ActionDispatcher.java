/*
 * Maps one input object to a result by switching on the byte fixed at construction, so one class
 * can serve as many small callbacks. Several modes only cast the input and return the unit value
 * or Boolean.TRUE. Others read a field, format text, set an attribute, or close, dismiss or finish
 * the input. The default branch draws a five-point figure on a drawing surface. The caller must
 * pass the type each mode casts to, and a wrong type fails with ClassCastException.
 */
package app.core;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.core.UnitValue;

public final class ActionDispatcher implements Consumer {
    /**
     * Selects the branch in apply. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, runs the default drawing branch.
     */
    public final byte mode;

    public ActionDispatcher(byte b) {
        this.mode = b;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.mode;
        Object unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                Marked marked = (Marked) obj;
                return Boolean.TRUE;
            case 1:
                Attributes attributes = (Attributes) obj;
                return unit;
            case 2:
                Attributes attributes2 = (Attributes) obj;
                return unit;
            case 3:
                return ((CalendarRequest) obj).id;
            case 4:
                ((String) obj).getClass();
                // The getClass call above makes a null input fail with NullPointerException.
                // Otherwise the result is a newline, the paperclip symbol and a space before the
                // text, e.g. "a.txt" gives "\n📎 a.txt".
                return "\n📎 ".concat((String) obj);
            case 5:
                Status status = (Status) obj;
                return Boolean.TRUE;
            case 6:
                return Mapper.convert((Host) obj);
            case 7:
                return (Holder) obj;
            case 8:
                LocalsMap constraints = (LocalsMap) obj;
                // The result of this first require call is discarded. The Resources returned come
                // from the Context stored under contextKey, not from the value under resourcesKey.
                Scopes.require(constraints, Keys.resourcesKey);
                return ((Context) Scopes.require(constraints, Keys.contextKey)).getResources();
            case 9:
                // Same conversion as mode 6.
                return Mapper.convert((Host) obj);
            case 10:
                ((Attributes) obj).set(Tags.listTag, unit);
                return unit;
            case 11:
                ((Long) obj).longValue();
                return unit;
            case 12:
                ((Attributes) obj).set(Tags.itemTag, unit);
                return unit;
            case 13:
                ((Long) obj).longValue();
                return unit;
            case 14:
                Handle handle = (Handle) obj;
                return unit;
            case 15:
                // Gives true for any candidate that is not a Removed instance. A null input also
                // gives true, because instanceof is false for null.
                return Boolean.valueOf(!(((Candidate) obj) instanceof Removed));
            case 16:
                return (Box) obj;
            case 17:
                return (CharSequence) ((OverviewResult) obj).text;
            case 18:
                NoteRef noteRef = (NoteRef) obj;
                // Builds one list line: a dash, the text Joiner.join makes from the note's list
                // with ", " as an argument, wrapped in square brackets, then a space and the
                // note's title.
                return "- [" + Joiner.join(Lists.toList(noteRef), ", ", null, null, null, 62) + "] " + noteRef.title;
            case 19:
                return (CharSequence) ((OverviewResult) obj).text;
            case 20:
                ((Event) obj).getClass();
                return unit;
            case 21:
                Navigator.dismiss((Session) obj);
                return unit;
            case 22:
                ((Session) obj).finish();
                return unit;
            case 23:
                Entry entry = (Entry) obj;
                // The width stored is the high 32 bits of the packed size taken as a plain int,
                // not decoded as a float. Alpha starts at zero.
                entry.put(AppComposables.KEY_WIDTH, (int) (entry.getSize().packedValue() >> 32));
                entry.put(AppComposables.KEY_ALPHA, 0.0f);
                return unit;
            case 24:
                Source source = (Source) obj;
                return unit;
            case 25:
                Source source2 = (Source) obj;
                return unit;
            case 26:
                ((Closer) obj).close();
                return unit;
            case 27:
                Handle handle2 = (Handle) obj;
                return unit;
            case 28:
                Handle handle3 = (Handle) obj;
                return unit;
            default:
                DrawSurface drawScope = (DrawSurface) obj;
                // Scale factor from the 120-unit grid to the surface: the value Dp.toFloat gives
                // for the size, divided by 120. For example, 240 gives 2.0, which makes the line
                // width 8, the dot size 14 and the ring 22.
                float fFloat = Dp.toFloat(drawScope.size()) / 120.0f;
                // Pentagon outline on a 120-unit grid, scaled to the canvas
                List listListOf = ListUtils.listOf((Object[]) new LogoPoints.Dot[]{new LogoPoints.Dot(Geometry.scaledOffset(fFloat, 60.0f, 16.0f)), new LogoPoints.Dot(Geometry.scaledOffset(fFloat, 101.8f, 46.4f)), new LogoPoints.Dot(Geometry.scaledOffset(fFloat, 85.9f, 95.6f)), new LogoPoints.Dot(Geometry.scaledOffset(fFloat, 34.1f, 95.6f)), new LogoPoints.Dot(Geometry.scaledOffset(fFloat, 18.2f, 46.4f))});
                PathBuilder builderCreate = PathFactory.create();
                long jOffset = ((LogoPoints.Dot) listListOf.get(0)).offset;
                // Each offset packs x as float bits in the high 32 bits and y in the low 32 bits.
                // The path starts at the first point.
                builderCreate.path.moveTo(Float.intBitsToFloat((int) (jOffset >> 32)), Float.intBitsToFloat((int) (jOffset & 4294967295L)));
                Iterator it = Joiner.asIterable(listListOf).iterator();
                while (it.hasNext()) {
                    long j = ((LogoPoints.Dot) it.next()).offset;
                    // The iteration starts at index 0 again, so the first point is added once more
                    // after the moveTo, before the other four and the close.
                    builderCreate.addPoint(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
                }
                builderCreate.path.close();
                // Both the brush here and the line below get four scale units as their width-like
                // argument.
                drawScope.path(builderCreate, Paints.FILL, new Brush(fFloat * 4.0f, 0.0f, 0, 1, 22));
                // One line joins point 0 and point 2 of the five.
                DrawSurface.line(drawScope, Paints.STROKE, ((LogoPoints.Dot) listListOf.get(0)).offset, ((LogoPoints.Dot) listListOf.get(2)).offset, fFloat * 4.0f, 1, 480);
                Iterator it2 = Joiner.asIterable(listListOf).iterator();
                while (it2.hasNext()) {
                    // Every point gets a filled circle drawn with 7 scale units.
                    DrawSurface.circle(drawScope, Paints.FILL, 7.0f * fFloat, ((LogoPoints.Dot) it2.next()).offset, null, 120);
                }
                // The first point also gets a stroked ring of 11 units and a 3.5-unit dot drawn
                // over it.
                DrawSurface.circle(drawScope, Paints.STROKE, 11.0f * fFloat, ((LogoPoints.Dot) listListOf.get(0)).offset, null, 120);
                DrawSurface.circle(drawScope, Paints.DOT, 3.5f * fFloat, ((LogoPoints.Dot) listListOf.get(0)).offset, null, 120);
                return unit;
        }
    }
}

/*
 * Bundles many unrelated one-argument callbacks into one Consumer. The byte id fixed at
 * construction picks the body that accept runs, so each instance always acts as one function. The
 * bodies cover Markdown-style text transforms, queries and a delete on the notes table that build
 * NoteRef lists, cancellation and run-state helpers, and a rewrite of a widget node that moves its
 * click tag and sizing items into a wrapping box with a ripple image. Cases 14 and 15 are
 * predicates that case 13 and Placement reuse by id. The nested types give the shapes these bodies
 * read.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.solvonia.gosha.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

public final class SwitchFunction implements Consumer {
    /**
     * Selects which case accept runs. An id with no case falls to the default, which expects a
     * Unit argument.
     */
    public final byte id;

    public SwitchFunction(byte id) {
        this.id = id;
    }

    @Override
    public final Object accept(Object obj) {
        // Every throwable from a body, checked or not, leaves accept as itself through
        // rethrowUnchecked instead of being wrapped.
        try {
            byte id = this.id;
            // These locals are shared by the cases: case 3 fills handle, and case 13 returns obj2.
            Handle handle = null;
            Object obj2 = null;
            switch (id) {
                // Cases 0, 1 and 8 only cast their argument, so a value of the wrong type throws
                // ClassCastException. The result is always Unit.
                case 0:
                    List list = (List) obj;
                    return Unit.INSTANCE;
                case 1:
                    Channel channel = (Channel) obj;
                    return Unit.INSTANCE;
                case 2:
                    Host host = (Host) obj;
                    // Nothing happens unless the host is active and its density is not frozen.
                    if (host.isActive() && !host.density.frozen) {
                        Consumer consumer = host.source.getConsumer();
                        // An error on the source takes precedence over a consumer. The state is
                        // reset and the fallback, pending result and listener are left as they
                        // are.
                        if (host.source.getError() != null) {
                            host.density.resetState();
                        } else if (consumer == null) {
                            // With no consumer, all three references are cleared before resetState
                            // runs.
                            Density density = host.density;
                            density.fallback = null;
                            density.pendingResult = null;
                            density.listener = null;
                            density.resetState();
                        } else {
                            Density density2 = host.density;
                            density2.fallback = null;
                            density2.pendingResult = null;
                            // The new consumer becomes the listener only after update returns.
                            density2.update(host, 9223372034707292159L, 0L);
                            density2.listener = consumer;
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    Host host2 = (Host) obj;
                    // Runs only for an active host that has a pending key. The reducer is optional
                    // and is skipped when null.
                    if (host2.isActive()) {
                        PendingKey obj3 = host2.pending;
                        if (obj3 != null) {
                            Density density3 = host2.density;
                            Reducer reducer = density3.reducer;
                            if (reducer != null) {
                                handle = (Handle) reducer.apply(obj3);
                                obj2 = handle;
                            }
                            // A null reducer result leaves everything untouched. Otherwise the key
                            // is released from the optional tracker, and the handle is bound to
                            // the density before it is committed.
                            if (obj2 != null) {
                                Tracker tracker = density3.tracker;
                                if (tracker != null) {
                                    tracker.release(obj3);
                                }
                                density3.bindHandle(handle);
                                handle.commit();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                // Cases 4 and 12 only check their argument: getClass on a null Long throws
                // NullPointerException.
                case 4:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                case 5:
                    String str = (String) obj;
                    str.getClass();
                    // Without the MULTILINE flag, ^ anchors only at the start of the whole string.
                    // So only one to three '#' at the very start are stripped: "## Plan" becomes
                    // "Plan", while "#### Plan" is left as is.
                    Pattern pattern = Pattern.compile("^#{1,3}\\s+");
                    pattern.getClass();
                    String replaceAll = pattern.matcher(str).replaceAll("");
                    replaceAll.getClass();
                    // A leading task marker, '-' or '*' followed by a bracketed space or x (Latin
                    // or Cyrillic, either case), becomes ☐ and keeps the indentation captured in
                    // $1. For example, "  - [x] milk" gives "  ☐ milk". Checked and unchecked
                    // boxes look the same afterwards.
                    Pattern pattern2 = Pattern.compile("^(\\s*)[-*]\\s+\\[[ xXхХ]]\\s+");
                    pattern2.getClass();
                    String replaceAll2 = pattern2.matcher(replaceAll).replaceAll("$1☐ ");
                    replaceAll2.getClass();
                    // Last, the "**", "__" and backtick markers are replaced with empty strings,
                    // in that order. This happens after the line-start patterns have matched.
                    return StringUtils.replace(StringUtils.replace(StringUtils.replace(replaceAll2, "**", ""), "__", ""), "`", "");
                case 6:
                    Span span = (Span) obj;
                    // Formats the span as "[start, end)". For example, start 2 and end 5 give "[2,
                    // 5)".
                    return Strings.concat("[", span.start, ", ", span.end, ")");
                case 7:
                    MessageBuilder builder = (MessageBuilder) obj;
                    SettingsCollection collection = (SettingsCollection) SettingsCollection.newBuilder().build();
                    // ensureInit runs before instance is cast and mutated, the order a
                    // protobuf-lite builder needs. The value set is a freshly built
                    // SettingsCollection.
                    builder.ensureInit();
                    ((Settings) builder.instance).setCollection(collection);
                    return Unit.INSTANCE;
                case 8:
                    Unit value = (Unit) obj;
                    return Unit.INSTANCE;
                case 9:
                    // The disposable may be null, and then nothing is cancelled.
                    Completable completable = ((ClearableHolder) obj).disposable;
                    if (completable != null) {
                        completable.cancel();
                    }
                    return Unit.INSTANCE;
                case 10:
                    Runner runner = (Runner) obj;
                    TryCatch reporter = runner.reporter;
                    try {
                        // markDone(true) is called only while the runner still reports running. A
                        // throwable from either call goes to the reporter.
                        if (runner.isRunning()) {
                            runner.markDone(true);
                        }
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        reporter.report(th);
                        throw null;
                    }
                case 11:
                    // Cancels only when a cancellable is set, and it must be a CancellableImpl for
                    // the cast to succeed.
                    Cancellable cancellable = ((Runner) obj).cancelable;
                    if (cancellable != null) {
                        ((CancellableImpl) cancellable).cancel();
                    }
                    return Unit.INSTANCE;
                case 12:
                    ((Long) obj).getClass();
                    return Unit.INSTANCE;
                case 13:
                    DataFrame dataFrame = (DataFrame) obj;
                    // A Placeholder, or a frame whose context holds no Tag (tested by case 14), is
                    // returned unchanged. Any other frame is wrapped in a Plan.
                    if (dataFrame instanceof Placeholder || !dataFrame.getContext().any(new SwitchFunction((byte) 14))) {
                        obj2 = dataFrame;
                    } else {
                        // arrayList collects the pieces of the Plan's context (the tag, then the
                        // sizing items). arrayList2 collects the frame's new context (its Element,
                        // then the remaining items).
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        Context at = dataFrame.getContext();
                        // Pulls the Element out of the context. With items a then element e, the
                        // fold yields (e, a). When there are several Elements, the last one wins
                        // and the earlier ones are dropped.
                        boolean hasElement = at.any(Keys.HAS_ELEMENT);
                        Context empty = EmptyModifier.INSTANCE;
                        OverviewResult overviewResult;
                        if (hasElement) {
                            overviewResult = (OverviewResult) at.foldIn(new OverviewResult(null, empty), Lenses.EXTRACT_ELEMENT);
                        } else {
                            // With no Element, the rest is the whole context and first stays null.
                            overviewResult = new OverviewResult(null, at);
                        }
                        Element element3 = (Element) overviewResult.first;
                        Context modifier = (Context) overviewResult.second;
                        if (element3 != null) {
                            if (!(element3 instanceof Element)) {
                                Preconditions.fail();
                                return obj2;
                            }
                            arrayList2.add(element3);
                        }
                        ((Number) modifier.foldIn(0, new Placement((byte) 16))).intValue();
                        OverviewResult overviewResult2;
                        // The Tag is extracted the same way from what is left after the Element.
                        // The tag may be null, and arrayList still receives it.
                        if (modifier.any(Keys.HAS_TAG)) {
                            overviewResult2 = (OverviewResult) modifier.foldIn(new OverviewResult(null, empty), Lenses.EXTRACT_TAG);
                        } else {
                            overviewResult2 = new OverviewResult(null, modifier);
                        }
                        Tag tag = (Tag) overviewResult2.first;
                        Context modifier2 = (Context) overviewResult2.second;
                        arrayList.add(tag);
                        FillDimension fill = FillDimension.INSTANCE;
                        ImageFrame ripple;
                        // A ripple image that fills its width is built only when a Tag was found.
                        if (tag != null) {
                            DrawableResource rippleResource = new DrawableResource(R.drawable.glance_ripple);
                            ripple = new ImageFrame();
                            ripple.context = Wrappers.extend(empty).plus(new Transform(fill));
                            ripple.provider = rippleResource;
                        } else {
                            ripple = null;
                        }
                        SplitModifiers split;
                        // Sizing items (case 15: Line, Transform, Arc) go left and the rest go
                        // right, in their original order. The fold starts from mask 3, so both
                        // sides start empty. With no sizing items, left is empty and right is the
                        // whole context.
                        if (modifier2.any(new SwitchFunction((byte) 15))) {
                            split = (SplitModifiers) modifier2.foldIn(new SplitModifiers(null, 3), new Placement((byte) 17));
                        } else {
                            split = new SplitModifiers(modifier2, 1);
                        }
                        Context element1 = split.left;
                        Context element4 = split.right;
                        // The sizing items move to the Plan's context. The frame keeps the
                        // remaining items, with fill Transforms appended by extend.
                        arrayList.add(element1);
                        arrayList2.add(Wrappers.extend(element4).plus(new Transform(fill)));
                        Plan plan = new Plan();
                        obj2 = plan;
                        Context aggregate = empty;
                        // Null pieces, such as a missing tag, are skipped. The rest are joined in
                        // list order, so the tag sits outside the sizing items.
                        for (Object next : arrayList) {
                            Context modifier3 = (Context) next;
                            if (modifier3 != null) {
                                Context modifier4 = aggregate.plus(modifier3);
                                if (modifier4 != null) {
                                    aggregate = modifier4;
                                }
                            }
                        }
                        plan.context = aggregate;
                        Context combined = empty;
                        // The frame's context is rebuilt with its Element first, followed by the
                        // remaining items.
                        for (Object obj4 : arrayList2) {
                            Context it2 = (Context) obj4;
                            if (it2 != null) {
                                Context plus = combined.plus(it2);
                                if (plus != null) {
                                    combined = plus;
                                }
                            }
                        }
                        dataFrame.setContext(combined);
                        // The frame is added to the Plan before the ripple, and the ripple only
                        // when a Tag was found.
                        ArrayList arrayList3 = plan.items;
                        arrayList3.add(dataFrame);
                        if (ripple != null) {
                            arrayList3.add(ripple);
                        }
                    }
                    return obj2;
                // Predicate used by case 13 to test whether a context holds a Tag.
                case 14:
                    Item item = (Item) obj;
                    return Boolean.valueOf(item instanceof Tag);
                // Predicate for sizing items, used by case 13 and by Placement kind 17.
                case 15:
                    Item item2 = (Item) obj;
                    return Boolean.valueOf((item2 instanceof Line) || (item2 instanceof Transform) || (item2 instanceof Arc));
                case 16:
                    DbConnection snapshot = (DbConnection) obj;
                    // Returns the newest notes first, as NoteRef objects.
                    Statement resources = snapshot.prepare("SELECT * FROM notes ORDER BY createdAt DESC LIMIT ?");
                    try {
                        // SQLite parameters are 1-based. The single ? gets 4, so at most the four
                        // newest notes come back.
                        resources.bindLong(1, 4L);
                        // Column indexes are resolved by name once before stepping, so the column
                        // order of SELECT * does not matter.
                        int i2 = CursorUtil.columnIndex(resources, "id");
                        int i3 = CursorUtil.columnIndex(resources, "text");
                        int i4 = CursorUtil.columnIndex(resources, "title");
                        int i5 = CursorUtil.columnIndex(resources, "formatted");
                        int i6 = CursorUtil.columnIndex(resources, "tags");
                        int i7 = CursorUtil.columnIndex(resources, "createdAt");
                        int i8 = CursorUtil.columnIndex(resources, "updatedAt");
                        int i9 = CursorUtil.columnIndex(resources, "remindAt");
                        int i10 = CursorUtil.columnIndex(resources, "reminded");
                        int i11 = CursorUtil.columnIndex(resources, "audioFile");
                        int i12 = CursorUtil.columnIndex(resources, "eventKey");
                        ArrayList arrayList4 = new ArrayList();
                        while (resources.step()) {
                            // A SQL NULL in remindAt becomes a null Long. reminded is read as an
                            // integer, and any nonzero value counts as true.
                            NoteRef noteRef = new NoteRef(resources.getLong(i2), resources.getString(i3), resources.getString(i4), resources.getString(i5), resources.getString(i6), resources.getLong(i7), resources.getLong(i8), resources.isNull(i9) ? null : Long.valueOf(resources.getLong(i9)), ((int) resources.getLong(i10)) != 0, resources.getString(i11), resources.getString(i12));
                            arrayList4.add(noteRef);
                        }
                        return arrayList4;
                    } finally {
                        // Closed in finally, so the statement is released both on return and when
                        // a read throws.
                        resources.close();
                    }
                case 17:
                    DbConnection snapshot2 = (DbConnection) obj;
                    Statement resources2 = snapshot2.prepare("DELETE FROM notes");
                    try {
                        // A single step runs the delete, and with no WHERE clause it removes every
                        // row.
                        resources2.step();
                        return Unit.INSTANCE;
                    } finally {
                        resources2.close();
                    }
                // Same mapping as case 16 but without the LIMIT, so every note comes back, newest
                // first.
                case 18:
                    DbConnection snapshot3 = (DbConnection) obj;
                    Statement resources3 = snapshot3.prepare("SELECT * FROM notes ORDER BY createdAt DESC");
                    try {
                        int i13 = CursorUtil.columnIndex(resources3, "id");
                        int i14 = CursorUtil.columnIndex(resources3, "text");
                        int i15 = CursorUtil.columnIndex(resources3, "title");
                        int i16 = CursorUtil.columnIndex(resources3, "formatted");
                        int i17 = CursorUtil.columnIndex(resources3, "tags");
                        int i18 = CursorUtil.columnIndex(resources3, "createdAt");
                        int i19 = CursorUtil.columnIndex(resources3, "updatedAt");
                        int i20 = CursorUtil.columnIndex(resources3, "remindAt");
                        int i21 = CursorUtil.columnIndex(resources3, "reminded");
                        int i22 = CursorUtil.columnIndex(resources3, "audioFile");
                        int i23 = CursorUtil.columnIndex(resources3, "eventKey");
                        ArrayList arrayList5 = new ArrayList();
                        while (resources3.step()) {
                            NoteRef noteRef2 = new NoteRef(resources3.getLong(i13), resources3.getString(i14), resources3.getString(i15), resources3.getString(i16), resources3.getString(i17), resources3.getLong(i18), resources3.getLong(i19), resources3.isNull(i20) ? null : Long.valueOf(resources3.getLong(i20)), ((int) resources3.getLong(i21)) != 0, resources3.getString(i22), resources3.getString(i23));
                            arrayList5.add(noteRef2);
                        }
                        return arrayList5;
                    } finally {
                        resources3.close();
                    }
                // Identical to case 18: every note, newest first.
                case 19:
                    DbConnection snapshot4 = (DbConnection) obj;
                    Statement resources4 = snapshot4.prepare("SELECT * FROM notes ORDER BY createdAt DESC");
                    try {
                        int i24 = CursorUtil.columnIndex(resources4, "id");
                        int i25 = CursorUtil.columnIndex(resources4, "text");
                        int i26 = CursorUtil.columnIndex(resources4, "title");
                        int i27 = CursorUtil.columnIndex(resources4, "formatted");
                        int i28 = CursorUtil.columnIndex(resources4, "tags");
                        int i29 = CursorUtil.columnIndex(resources4, "createdAt");
                        int i30 = CursorUtil.columnIndex(resources4, "updatedAt");
                        int i31 = CursorUtil.columnIndex(resources4, "remindAt");
                        int i32 = CursorUtil.columnIndex(resources4, "reminded");
                        int i33 = CursorUtil.columnIndex(resources4, "audioFile");
                        int i34 = CursorUtil.columnIndex(resources4, "eventKey");
                        ArrayList arrayList6 = new ArrayList();
                        while (resources4.step()) {
                            NoteRef noteRef3 = new NoteRef(resources4.getLong(i24), resources4.getString(i25), resources4.getString(i26), resources4.getString(i27), resources4.getString(i28), resources4.getLong(i29), resources4.getLong(i30), resources4.isNull(i31) ? null : Long.valueOf(resources4.getLong(i31)), ((int) resources4.getLong(i32)) != 0, resources4.getString(i33), resources4.getString(i34));
                            arrayList6.add(noteRef3);
                        }
                        return arrayList6;
                    } finally {
                        resources4.close();
                    }
                case 20:
                    String str2 = (String) obj;
                    str2.getClass();
                    // Prefixes one '#'. For example, "work" becomes "#work".
                    return "#".concat(str2);
                case 21:
                    String str3 = (String) obj;
                    str3.getClass();
                    // A string that already starts with '#' gets "##" in front, so "#a" becomes
                    // "###a". Any other string is returned unchanged.
                    return StringUtils.startsWith(str3, "#", false) ? "##".concat(str3) : str3;
                case 22:
                    OverviewResult overviewResult3 = (OverviewResult) obj;
                    overviewResult3.getClass();
                    // Returns the first element of the pair, which must be a NoteRef.
                    return (NoteRef) overviewResult3.first;
                case 23:
                    RegexMatchResult matchResult = (RegexMatchResult) obj;
                    matchResult.getClass();
                    // group() with no argument returns the whole match, not a capture group.
                    String group = matchResult.matcher.group();
                    group.getClass();
                    return group;
                case 24:
                    String str4 = (String) obj;
                    str4.getClass();
                    // For example, "ab" gives false and "abc" gives true.
                    return Boolean.valueOf(str4.length() >= 3);
                case 25:
                    String str5 = (String) obj;
                    str5.getClass();
                    // Strings shorter than 5 characters pass through unchanged. Longer ones go to
                    // StringUtils.tail with max(4, length - 2): 4 for length 5, and 8 for length
                    // 10.
                    return str5.length() >= 5 ? StringUtils.tail(str5, Math.max(4, str5.length() - 2)) : str5;
                case 26:
                    NoteRef noteRef4 = (NoteRef) obj;
                    noteRef4.getClass();
                    // Builds a Markdown document: a level-one heading from the note's title, a
                    // newline, then the body after its lines are normalized.
                    return "# " + Wrappers.title(noteRef4) + "\n" + StringUtils.normalize(MarkdownRenderer.normalizeLines(Wrappers.body(noteRef4))).toString();
                case 27:
                    NoteRef noteRef5 = (NoteRef) obj;
                    noteRef5.getClass();
                    return noteRef5.id;
                case 28:
                    CursorOwner owner = (CursorOwner) obj;
                    if (owner.isOpen()) {
                        // Advances the cursor one row, only while the owner reports it is open.
                        owner.cursor.step();
                    }
                    return Unit.INSTANCE;
                default:
                    // Every id above 28 lands here and expects a Unit argument.
                    Unit value2 = (Unit) obj;
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The types the library bodies above (cases 1-15 and 28) read, under the names they give them.
    // Those bodies have no caller in the app (Compose's ruler capture, a protobuf builder, job
    // runners, Glance's normalizeCompositionTree); nested here, these names stay out of app.core,
    // where other files give them other meanings.

    /** Compose's PlaceableResult: a placeable's ruler state (density) and its measure result (source). */
    public abstract static class Host {
        public Density density;
        public Source source;
        public PendingKey pending;
        public abstract boolean isActive();
    }

    public interface Source {
        Consumer getConsumer();
        Object getError();
    }

    public abstract static class Density {
        /**
         * While frozen is set, case 2 leaves this density untouched.
         */
        public boolean frozen;
        public Object fallback;
        public Object pendingResult;
        public Consumer listener;
        /**
         * reducer and tracker are optional, and case 3 checks each for null.
         */
        public Reducer reducer;
        public Tracker tracker;
        public abstract void resetState();
        public abstract void update(Host host, long maxPosition, long position);
        public abstract void bindHandle(Handle handle);
    }

    public interface PendingKey { }
    public interface Reducer extends Consumer { }
    public interface Handle { void commit(); }
    public interface Tracker { void release(PendingKey key); }

    /**
     * Printed by case 6 as "[start, end)".
     */
    public static final class Span {
        public int start;
        public int end;
    }

    /** A protobuf-lite builder of instance; ensureInit is its copy-on-write, nothing to do here. */
    public static class MessageBuilder {
        public final Object instance;

        public MessageBuilder(Object instance) {
            this.instance = instance;
        }

        public void ensureInit() { }

        public Object build() {
            return instance;
        }
    }

    public interface Settings { void setCollection(SettingsCollection collection); }

    public static final class SettingsCollection {
        public static MessageBuilder newBuilder() {
            return new MessageBuilder(new SettingsCollection());
        }
    }

    public static final class ClearableHolder {
        /**
         * May be null, and case 9 cancels it only when it is set.
         */
        public Completable disposable;
    }

    public interface Completable { void cancel(); }

    public abstract static class Runner {
        public TryCatch reporter;
        /**
         * May be null, and case 11 cancels it only when it is set.
         */
        public Cancellable cancelable;
        public abstract boolean isRunning();
        public abstract void markDone(boolean done);
    }

    public interface TryCatch { void report(Throwable error); }
    public interface Cancellable { }
    public interface CancellableImpl extends Cancellable { void cancel(); }

    public abstract static class CursorOwner {
        public Statement cursor;
        public abstract boolean isOpen();
    }

    /** Glance's GlanceModifier: a chain of items, folded from the outermost in. */
    public interface Context {
        boolean any(Function1 predicate);
        Object foldIn(Object initial, Function2 operation);

        /**
         * Appending the empty context returns this, so chains gain no empty links. In a.plus(b), a
         * is the outer side.
         */
        default Context plus(Context other) {
            return other == EmptyModifier.INSTANCE ? this : new Combined(this, other);
        }
    }

    /** The empty context (GlanceModifier's companion). */
    public static final class EmptyModifier implements Context {
        /**
         * Shared singleton that Context.plus compares against by identity.
         */
        public static final EmptyModifier INSTANCE = new EmptyModifier();

        @Override
        public boolean any(Function1 predicate) {
            return false;
        }

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            return initial;
        }

        @Override
        public Context plus(Context other) {
            return other;
        }
    }

    public static final class Combined implements Context {
        public final Context outer;
        public final Context inner;

        public Combined(Context outer, Context inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public boolean any(Function1 predicate) {
            // Short-circuits, so inner is not asked once outer matches.
            return outer.any(predicate) || inner.any(predicate);
        }

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            // Folds outer before inner, so for a.plus(b) the operation sees a's items first.
            return inner.foldIn(outer.foldIn(initial, operation), operation);
        }
    }

    /** One item of a context (GlanceModifier.Element). */
    public interface Item extends Context {
        @Override
        default boolean any(Function1 predicate) {
            // A single item answers any by testing itself, and the predicate must return a
            // Boolean.
            return (Boolean) predicate.invoke(this);
        }

        @Override
        default Object foldIn(Object initial, Function2 operation) {
            // Folding a single item applies the operation once to it.
            return operation.invoke(initial, this);
        }
    }

    /** The click action. */
    public interface Tag extends Item { }
    public interface Element extends Item { }

    /** Line, Transform (a width or height) and Arc (corners) size the frame. */
    public interface Line extends Item { }
    public interface Arc extends Item { }

    public static final class Transform implements Item {
        public final FillDimension dimension;

        public Transform(FillDimension dimension) {
            this.dimension = dimension;
        }
    }

    public static final class FillDimension {
        public static final FillDimension INSTANCE = new FillDimension();
    }

    /** Glance's Emittable: a node of the widget tree with its modifier (context). */
    public interface DataFrame {
        Context getContext();
        void setContext(Context context);
        DataFrame copy();
    }

    public interface Placeholder extends DataFrame { }

    public static final class ImageFrame {
        public Context context;
        public DrawableResource provider;
    }

    public static final class DrawableResource {
        public final int resId;

        public DrawableResource(int resId) {
            this.resId = resId;
        }
    }

    /** The box that wraps a frame and its ripple. */
    public static final class Plan {
        public Context context;
        public final ArrayList items = new ArrayList();
    }

    public interface Keys {
        Function1 HAS_ELEMENT = item -> item instanceof Element;
        Function1 HAS_TAG = item -> item instanceof Tag;
    }

    /** Folds that pull an Element or Tag (the last one) out of a context: (the item, the rest). */
    public interface Lenses {
        Function2 EXTRACT_ELEMENT = (found, item) -> extract((OverviewResult) found, (Item) item, item instanceof Element);
        Function2 EXTRACT_TAG = (found, item) -> extract((OverviewResult) found, (Item) item, item instanceof Tag);
    }

    /**
     * Worked example: folding Tag t1, Line l, Tag t2 with EXTRACT_TAG from (null, empty) gives
     * (t2, l). t1 is dropped and does not stay in the rest.
     */
    static OverviewResult extract(OverviewResult found, Item item, boolean wanted) {
        return wanted ? new OverviewResult(item, found.second) : new OverviewResult(found.first, ((Context) found.second).plus(item));
    }

    /** A context split in two: left the Line, Transform and Arc items, right the rest. Mask bit 1 leaves left empty, bit 2 right. */
    public static final class SplitModifiers {
        public final Context left;
        public final Context right;

        public SplitModifiers(Context left, Context right) {
            this.left = left;
            this.right = right;
        }

        public SplitModifiers(Context context, int mask) {
            // In case 13, mask 3 seeds the fold with both sides empty, while mask 1 puts the whole
            // context on the right.
            this((mask & 1) != 0 ? EmptyModifier.INSTANCE : context, (mask & 2) != 0 ? EmptyModifier.INSTANCE : context);
        }
    }

    /** Folds over a context's items: kind 16 counts the Tags, kind 17 sorts the items into a SplitModifiers. */
    public static final class Placement implements Function2 {
        public final byte kind;

        public Placement(byte kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object result, Object item) {
            if (kind == 16) {
                // For example, folding Tag, Line, Tag from 0 gives 2.
                return (Integer) result + (item instanceof Tag ? 1 : 0);
            }
            SplitModifiers split = (SplitModifiers) result;
            // An item goes left when case 15 says it sizes the frame, otherwise right. Because
            // plus appends, each side keeps the items in fold order.
            return (Boolean) new SwitchFunction((byte) 15).accept(item)
                    ? new SplitModifiers(split.left.plus((Item) item), split.right) : new SplitModifiers(split.left, split.right.plus((Item) item));
        }
    }

    /** fillMaxWidth (extend) for the frames; the note's title and body (NoteFormatter) for case 26. */
    public static final class Wrappers extends NoteFormatter {
        public static Context extend(Context context) {
            // Appends a fill Transform as the innermost item.
            return context.plus(new Transform(FillDimension.INSTANCE));
        }
    }
}

/*
 * Runs ten unrelated suspend bodies through one SuspendLambda class: loading and vetting an
 * attachment, handing a cursor's animation job to a new async block, applying a snapshot,
 * recording and pruning Glance widget receiver names in preferences, rebuilding a Glance layout
 * config, running a block and waiting on its job, looking up a Glance session, and comparing two
 * markers. A caller builds an instance with a variant and a captured value. When it runs, invoke
 * calls create to make a fresh instance bound to the receiver and then runs invokeSuspend on that
 * copy. create decides which fields the copy takes from this instance and which from the receiver,
 * and invokeSuspend casts subject and captured by the same variant, so the three switches must
 * agree case by case.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.glance.appwidget.LayoutConfiguration;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.session.SessionManagerScope;
import androidx.glance.session.SessionWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One suspend-lambda class with ten bodies, chosen by variant 0–8 or any other value. The value in
 * captured is fixed at construction, and subject is usually the receiver passed to create.
 */
public final class AttachmentLoader extends SuspendLambda implements Function2 {
    /**
     * Chooses the branch in invoke, create and invokeSuspend. Any value outside 0–8 takes the
     * default branch, and create always rebuilds that branch with 9.
     */
    public final byte variant;
    /**
     * Not final so that create can assign the receiver after the three-argument constructor has
     * run.
     */
    public Object subject;
    /**
     * Fixed for the instance's life. create passes it on cast to the type its variant expects, so
     * a mismatched value fails there with ClassCastException.
     */
    public final Object captured;

    /**
     * The arity 2 given to SuspendLambda matches Function2: a receiver plus the continuation.
     */
    public AttachmentLoader(Object subject, Object captured, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.subject = subject;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Unit unit = Unit.INSTANCE;
        // Each case casts the receiver to its variant's type before create, so a receiver of the
        // wrong type throws ClassCastException before any body runs.
        switch (this.variant) {
            case 0:
                // The body's value from invokeSuspend is returned as is, so the caller receives it
                // directly.
                return ((AttachmentLoader) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((AttachmentLoader) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((AttachmentLoader) create((StateSource) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((AttachmentLoader) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((AttachmentLoader) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(unit);
            // Variant 5 runs its body but always reports Unit, whatever invokeSuspend returns.
            case 5:
                ((AttachmentLoader) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((AttachmentLoader) create((LayoutProto.LayoutConfig) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((AttachmentLoader) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((AttachmentLoader) create((SessionManagerScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            default:
                // Values 9 and up, and any negative byte, land here as the marker comparison.
                return ((AttachmentLoader) create((BaseMarker) receiver, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 5 carry both subject and captured over from this instance and
                // ignore the receiver. All other variants take receiver as subject.
                return new AttachmentLoader((Context) this.subject, (Uri) this.captured, continuation, (byte) 0);
            case 1: {
                AttachmentLoader lambda = new AttachmentLoader((CursorAnimationState) this.captured, continuation, (byte) 1);
                lambda.subject = receiver;
                return lambda;
            }
            case 2: {
                AttachmentLoader lambda = new AttachmentLoader(continuation, (SnapshotConsumer) this.captured);
                lambda.subject = receiver;
                return lambda;
            }
            case 3: {
                AttachmentLoader lambda = new AttachmentLoader((ArrayList) this.captured, continuation, (byte) 3);
                lambda.subject = receiver;
                return lambda;
            }
            case 4: {
                AttachmentLoader lambda = new AttachmentLoader((Set) this.captured, continuation, (byte) 4);
                lambda.subject = receiver;
                return lambda;
            }
            case 5:
                return new AttachmentLoader((SnapshotMutableState) this.subject, (MutableSharedFlow) this.captured, continuation, (byte) 5);
            case 6: {
                AttachmentLoader lambda = new AttachmentLoader((LayoutConfiguration) this.captured, continuation, (byte) 6);
                lambda.subject = receiver;
                return lambda;
            }
            case 7: {
                AttachmentLoader lambda = new AttachmentLoader((Function2) this.captured, continuation, (byte) 7);
                lambda.subject = receiver;
                return lambda;
            }
            case 8: {
                AttachmentLoader lambda = new AttachmentLoader((SessionWorker) this.captured, continuation, (byte) 8);
                lambda.subject = receiver;
                return lambda;
            }
            default: {
                // Rebuilds as variant 9 whatever this instance's own value was, so the copy always
                // reports 9.
                AttachmentLoader lambda = new AttachmentLoader((BaseMarker) this.captured, continuation, (byte) 9);
                lambda.subject = receiver;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object captured = this.captured;
            switch (this.variant) {
                case 0: {
                    // A failed previous step arrives as a failed Result in result and is thrown
                    // here, before any work is done.
                    CoroutineUtils.throwOnFailure(result);
                    Context context = (Context) this.subject;
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = (Uri) captured;
                    // getFileInfo supplies the display name and the byte size as a pair. The size
                    // in this pair drives every limit check below.
                    OverviewResult fileInfo = ListUtils.getFileInfo(context, uri);
                    String fileName = (String) fileInfo.first;
                    long size = ((Number) fileInfo.second).longValue();
                    // The resolver's MIME type wins over the extension; the name is consulted only
                    // when the resolver returns null.
                    String type = contentResolver.getType(uri);
                    // When the resolver reports no MIME type, it is guessed from the extension,
                    // ignoring case. Any name that is not .pdf or .txt falls through to the image
                    // path.
                    if (type == null) {
                        type = Numbers.endsWith(fileName, ".pdf", true) ? "application/pdf" : Numbers.endsWith(fileName, ".txt", true) ? "text/plain" : "image/*";
                    }
                    // Order matters: image types are tested first, then the exact PDF type, then
                    // text types; anything else is refused.
                    if (Numbers.startsWith(type, "image/", false)) {
                        // 15728640 bytes is 15 MiB, the limit named in the message. The size comes
                        // from getFileInfo before anything is read.
                        if (size > 15728640) {
                            throw new AttachmentException(MessageFormatter.format("Картинка «", fileName, "» больше 15 МБ — пришлите скриншот поменьше."));
                        }
                        // The search starts at index 0, so scan.page.png is cut at its first dot
                        // and becomes scan.jpg.
                        int indexOf = StringUtils.indexOf(fileName, '.', 0, 6);
                        // The part of the name from the '.' found by indexOf onward is replaced
                        // with .jpg. A name with no dot just gets .jpg appended.
                        String jpegName = (indexOf != -1 ? fileName.substring(0, indexOf) : fileName).concat(".jpg");
                        ContentResolver imageResolver = context.getContentResolver();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the dimensions, with no pixel memory. Its
                        // stream is consumed, so the real decode must open the URI a second time.
                        options.inJustDecodeBounds = true;
                        // A null stream skips the bounds pass and leaves outWidth and outHeight at
                        // 0, so the size check below rejects the image.
                        InputStream openInputStream = imageResolver.openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                // In bounds mode the decoder returns no bitmap; only options is
                                // filled in, so the return value is not kept.
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable error) {
                                // closeFinally closes the stream while keeping error as the
                                // exception that propagates. The same pattern guards every stream
                                // and buffer below.
                                Closeables.closeFinally(openInputStream, error);
                                throw error;
                            }
                            openInputStream.close();
                        }
                        int max = Math.max(options.outWidth, options.outHeight);
                        // If the bounds pass could not parse the data, outWidth and outHeight are
                        // not positive, and the image is rejected before any full decode.
                        if (max <= 0) {
                            throw new AttachmentException("Не удалось прочитать изображение");
                        }
                        // Largest power-of-two sample size that keeps the long side at least 1280 px.
                        int i = 1;
                        // Picks the largest power-of-two sample size that still leaves the long
                        // side at least 1280 px, so the later scale step only ever shrinks.
                        // Example: a 4000 px side gives 4000/2 = 2000 ≥ 1280, so i = 2; 4000/4 =
                        // 1000 < 1280 stops the loop. The decode is about 2000 px, then scaled by
                        // 0.64 to 1280. Images with a long side under 2560 px keep i = 1.
                        while (max / (i * 2) >= 1280) {
                            i *= 2;
                        }
                        InputStream sampledStream = imageResolver.openInputStream(uri);
                        // A null second stream and a decode that yields null both reach the same
                        // refusal after this block.
                        if (sampledStream != null) {
                            Bitmap bitmap;
                            try {
                                BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                                // inSampleSize makes the decoder keep about one pixel in i along
                                // each side. With i = 2, a 4000×3000 image decodes near 2000×1500,
                                // and memory shrinks with it.
                                sampleOptions.inSampleSize = i;
                                bitmap = BitmapFactory.decodeStream(sampledStream, null, sampleOptions);
                            } catch (Throwable error) {
                                Closeables.closeFinally(sampledStream, error);
                                throw error;
                            }
                            sampledStream.close();
                            if (bitmap != null) {
                                // Measures the decoded bitmap itself rather than options, since
                                // the decoder sets the final sampled size.
                                float scale = 1280.0f / Math.max(bitmap.getWidth(), bitmap.getHeight());
                                // Only shrinks: scale is 1280 divided by the long side, and a
                                // bitmap whose long side is 1280 px or less is kept as is.
                                // Example: 2000×1500 gives 0.64 and becomes 1280×960.
                                Bitmap scaled = scale < 1.0f ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true) : bitmap;
                                // The source bitmap is recycled only when scaling produced a
                                // separate bitmap. Otherwise recycling it would destroy the one
                                // about to be compressed.
                                if (scaled != bitmap) {
                                    bitmap.recycle();
                                }
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] jpegBytes;
                                try {
                                    // Re-encodes every accepted image as JPEG at quality 85,
                                    // whatever its original format. This is why the name and MIME
                                    // type are rewritten to .jpg and image/jpeg.
                                    scaled.compress(Bitmap.CompressFormat.JPEG, 85, byteArrayOutputStream);
                                    // The scaled bitmap is recycled as soon as its JPEG bytes are
                                    // written, before the array is copied out.
                                    scaled.recycle();
                                    jpegBytes = byteArrayOutputStream.toByteArray();
                                } catch (Throwable error) {
                                    Closeables.closeFinally(byteArrayOutputStream, error);
                                    throw error;
                                }
                                byteArrayOutputStream.close();
                                // The name and type are the rewritten ones, never the source's,
                                // because the bytes are always JPEG.
                                return new ImageAttachment(jpegName, "image/jpeg", jpegBytes);
                            }
                        }
                        // Reached when either stream is null or the full decode returns null, as
                        // BitmapFactory does for data it cannot decode.
                        throw new AttachmentException("Не удалось прочитать изображение");
                    }
                    // Only the exact string counts here; types that start with image/ were already
                    // handled above.
                    if (type.equals("application/pdf")) {
                        // 2097152 bytes is 2 MiB, the limit named in the message.
                        if (size > 2097152) {
                            throw new AttachmentException(MessageFormatter.format("PDF «", fileName, "» больше 2 МБ. Я разбираю только короткие документы с датами — пришлите скриншот нужной страницы."));
                        }
                        // Unlike the image path, a null stream here is an error with its own
                        // message naming the file.
                        InputStream pdfStream = contentResolver.openInputStream(uri);
                        if (pdfStream == null) {
                            throw new AttachmentException(MessageFormatter.format("Не удалось открыть «", fileName, "»"));
                        }
                        byte[] pdfBytes;
                        try {
                            // Reads the whole file into memory; these same bytes are both written
                            // to the temp file and returned.
                            pdfBytes = Streams.readBytes(pdfStream);
                        } catch (Throwable error) {
                            Closeables.closeFinally(pdfStream, error);
                            throw error;
                        }
                        pdfStream.close();
                        // PdfRenderer needs a seekable file descriptor, so the bytes already held
                        // in memory are written to a temp file in the cache dir only to count
                        // pages.
                        File tempFile = File.createTempFile("doc", ".pdf", context.getCacheDir());
                        int pageCount;
                        try {
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                                try {
                                    fileOutputStream.write(pdfBytes);
                                } catch (Throwable error) {
                                    Closeables.closeFinally(fileOutputStream, error);
                                    throw error;
                                }
                                fileOutputStream.close();
                                // Read-only access is enough, because the renderer is used only to
                                // count pages.
                                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
                                try {
                                    // The renderer's constructor throws for a document it cannot
                                    // open, such as a password-protected one (SecurityException).
                                    // The catch below turns that into the password message.
                                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                                    try {
                                        pageCount = pdfRenderer.getPageCount();
                                    } catch (Throwable error) {
                                        AutoCloseableKt.closeFinally(pdfRenderer, error);
                                        throw error;
                                    }
                                    // Passing null as the cause just closes the renderer on the
                                    // success path.
                                    AutoCloseableKt.closeFinally(pdfRenderer, null);
                                } catch (Throwable error) {
                                    Closeables.closeFinally(descriptor, error);
                                    throw error;
                                }
                                Closeables.closeFinally(descriptor, null);
                            } catch (Exception e) {
                                // Any Exception from writing, opening or counting maps to this
                                // single message. Errors that are not Exceptions skip it and reach
                                // the outer handler.
                                throw new AttachmentException("Не удалось открыть PDF — возможно, он защищён паролем");
                            }
                        } catch (Throwable error) {
                            // The temp file is deleted on both the failure path and the success
                            // path below, so no copy stays in the cache.
                            tempFile.delete();
                            // The original error propagates after the temp file is deleted;
                            // delete's own result is not checked.
                            throw error;
                        }
                        tempFile.delete();
                        // The page limit is checked only after the file is gone. Up to 5 pages are
                        // accepted, and the original PDF bytes are returned unchanged.
                        if (pageCount > 5) {
                            // Example: a 7-page file gets a message that names 7, while a 5-page
                            // file passes.
                            throw new AttachmentException("В «" + fileName + "» " + pageCount + " стр. — больше 5 я не разбираю. Пришлите страницу с датами скриншотом.");
                        }
                        // The PDF reuses ImageAttachment; only its MIME type, application/pdf,
                        // tells it apart from a JPEG.
                        return new ImageAttachment(fileName, "application/pdf", pdfBytes);
                    }
                    // Here the type is neither an image nor a PDF. A text/ type continues, and
                    // anything else, such as application/zip, is refused with the type named in
                    // the message.
                    if (!Numbers.startsWith(type, "text/", false)) {
                        throw new AttachmentException(MessageFormatter.format("Файлы типа «", type, "» не поддерживаются. Подходят: скриншот или фото, PDF до 5 стр., текстовый файл."));
                    }
                    InputStream textStream = contentResolver.openInputStream(uri);
                    String text = "";
                    // When the resolver returns no stream, the attachment is an empty text rather
                    // than an error.
                    if (textStream != null) {
                        try {
                            byte[] textBytes = Streams.readBytes(textStream);
                            // Decoded as UTF-8 whatever the file's declared charset. Malformed
                            // bytes become replacement characters rather than an error.
                            text = new String(textBytes, Charsets.UTF_8);
                        } catch (Throwable error) {
                            Closeables.closeFinally(textStream, error);
                            throw error;
                        }
                        textStream.close();
                    }
                    // The limit counts UTF-16 chars after UTF-8 decoding, not bytes. The whole
                    // file is read into memory before the check.
                    if (text.length() > 20000) {
                        throw new AttachmentException(MessageFormatter.format("Текст «", fileName, "» слишком длинный — пересказ документов не моя работа. Пришлите фрагмент с датами."));
                    }
                    // Only the file name and decoded text are kept; no MIME type travels with a
                    // text attachment.
                    return new TextAttachment(fileName, text);
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.subject;
                    CursorAnimationState cursorState = (CursorAnimationState) captured;
                    // Takes out the current value and clears the slot, then passes the taken
                    // job to the new async block.
                    Job oldJob = (Job) PrivateFields.<AtomicReference>get(cursorState, "animationJob").getAndSet(null);
                    // Fetches the same AtomicReference again for the compare-and-set loop; it is
                    // the slot that was just cleared.
                    AtomicReference atomicReference = PrivateFields.get(cursorState, "animationJob");
                    // Mask 3 makes async$default ignore the null context, so the block runs in the
                    // scope's own context. The CursorBlink body receives the old job and the
                    // cursor state.
                    Deferred deferred = AppComposables.async$default(scope, null, new CursorBlink(oldJob, cursorState, null, (byte) 3), 3);
                    // Installs the new Deferred only while the slot is still null. Returns FALSE
                    // when another caller has filled it first, and TRUE when this call's Deferred
                    // is stored. A failed CAS that still reads null retries.
                    while (!atomicReference.compareAndSet(null, deferred)) {
                        if (atomicReference.get() != null) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                case 2: {
                    CoroutineUtils.throwOnFailure(result);
                    StateSource stateSource = (StateSource) this.subject;
                    // Takes a fresh snapshot from the source and hands it to the captured
                    // consumer; the receiver must also be a SnapshotSource or the cast throws.
                    // Whatever applySnapshot returns becomes the lambda's result.
                    return ((SnapshotConsumer) captured).applySnapshot(((SnapshotSource) stateSource).snapshot());
                }
                case 3: {
                    CoroutineUtils.throwOnFailure(result);
                    // Works on a copy of the map, so the incoming preferences object is not
                    // changed.
                    Map map = Collections.unmodifiableMap(((MutablePreferences) this.subject).values);
                    // LinkedHashMap keeps the existing key order; keys added below are appended
                    // after it.
                    LinkedHashMap mutableMap = new LinkedHashMap<>(map);
                    MutablePreferences mutablePreferences = new MutablePreferences(mutableMap, false);
                    ArrayList list = (ArrayList) captured;
                    PreferenceKey preferenceKey = PreferenceKeys.receiverNames;
                    // Sized to the list's size, because ArrayList is a Collection; a
                    // non-Collection would get 10.
                    ArrayList arrayList = new ArrayList(Iterables.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        // The names set uses getName, while the per-receiver keys below use
                        // getCanonicalName. For nested classes these differ ('$' versus '.').
                        arrayList.add(((GlanceWidgetReceiver) it.next()).getClass().getName());
                    }
                    // Replaces any earlier names set under this key with exactly the current
                    // receivers; duplicate names collapse in the set.
                    mutablePreferences.put(preferenceKey, (Set) CollectionExtensions.toSet(arrayList));
                    Iterator receivers = list.iterator();
                    while (receivers.hasNext()) {
                        GlanceWidgetReceiver glanceWidgetReceiver = (GlanceWidgetReceiver) receivers.next();
                        String canonicalName = glanceWidgetReceiver.getClass().getCanonicalName();
                        // A receiver or provider class without a canonical name, such as an
                        // anonymous or local class, aborts the whole update and returns null. In
                        // that case nothing is written.
                        if (canonicalName == null) {
                            Preconditions.error("no receiver name");
                            return null;
                        }
                        // Each receiver gets a key built from its canonical name, holding its
                        // provider's canonical name. Any value already under that key is
                        // overwritten.
                        PreferenceKey keyFor = PreferenceKeyFactory.keyFor(canonicalName);
                        String providerName = glanceWidgetReceiver.getProvider().getClass().getCanonicalName();
                        if (providerName == null) {
                            Preconditions.error("no provider name");
                            return null;
                        }
                        mutablePreferences.put(keyFor, providerName);
                    }
                    // Returns a copy, so the working instance is not the one handed back.
                    return mutablePreferences.copy();
                }
                case 4: {
                    CoroutineUtils.throwOnFailure(result);
                    MutablePreferences preferences = (MutablePreferences) this.subject;
                    PreferenceKey receiverNamesKey = PreferenceKeys.receiverNames;
                    LinkedHashMap values = preferences.values;
                    // With no stored name set, or with every stored name still known, the same
                    // preferences instance is returned untouched.
                    Set set = (Set) values.get(receiverNamesKey);
                    if (set != null) {
                        // captured holds the names the caller still knows; any stored name missing
                        // from it counts as stale.
                        Set knownNames = (Set) captured;
                        ArrayList staleNames = new ArrayList();
                        for (Object name : set) {
                            if (!knownNames.contains((String) name)) {
                                staleNames.add(name);
                            }
                        }
                        // Example: stored {A, B, C} with known {A, C} gives stale [B]. The names
                        // set becomes {A, C} and B's own key is removed.
                        if (!staleNames.isEmpty()) {
                            // Edits a copy of the map, so the incoming preferences keep their
                            // values.
                            Map updated = new LinkedHashMap<>(Collections.unmodifiableMap(values));
                            AtomicBoolean frozen = new AtomicBoolean(false);
                            PreferenceKey namesKey = PreferenceKeys.receiverNames;
                            Collection remaining;
                            if (staleNames.isEmpty()) {
                                remaining = CollectionExtensions.toSet(set);
                            } else if (staleNames instanceof Set) {
                                remaining = new LinkedHashSet<>();
                                for (Object name : set) {
                                    if (!((Set) staleNames).contains(name)) {
                                        remaining.add(name);
                                    }
                                }
                            } else {
                                // Keeps the stored order of the remaining names while dropping
                                // every stale one.
                                LinkedHashSet withoutStale = new LinkedHashSet<>((Collection) set);
                                withoutStale.removeAll(staleNames);
                                remaining = withoutStale;
                            }
                            Set remainingNames = (Set) remaining;
                            if (!frozen.get()) {
                                if (remainingNames instanceof Set) {
                                    // The names set is stored as an unmodifiable set, copied from
                                    // the remaining names.
                                    Set unmodifiableNames = Collections.unmodifiableSet(CollectionExtensions.toSet((Iterable) remainingNames));
                                    updated.put(namesKey, unmodifiableNames);
                                } else {
                                    updated.put(namesKey, remainingNames);
                                }
                                // Each stale receiver loses both its entry in the names set and
                                // its own key.
                                for (Object name : staleNames) {
                                    // The name comes from the stored set, which variant 3 fills
                                    // with getName. For a top-level class that equals the
                                    // canonical name, so this is the key variant 3 wrote.
                                    PreferenceKey staleKey = PreferenceKeyFactory.keyFor((String) name);
                                    if (frozen.get()) {
                                        Preconditions.fail("Do mutate preferences once returned to DataStore.");
                                        return null;
                                    }
                                    updated.remove(staleKey);
                                }
                                LinkedHashMap copy = new LinkedHashMap<>(Collections.unmodifiableMap(updated));
                                // The result is a new instance over a fresh copy of the updated
                                // map.
                                return new MutablePreferences(copy, true);
                            }
                            Preconditions.fail("Do mutate preferences once returned to DataStore.");
                            return null;
                        }
                    }
                    return preferences;
                }
                case 5:
                    CoroutineUtils.throwOnFailure(result);
                    // Emits only while the state holds true. The return value is always Unit.
                    if ((Boolean) ((SnapshotMutableState) this.subject).getValue()) {
                        ((MutableSharedFlow) captured).tryEmit(Role.Chat.ordinal());
                    }
                    return Unit.INSTANCE;
                case 6: {
                    CoroutineUtils.throwOnFailure(result);
                    LayoutProto.LayoutConfig config = (LayoutProto.LayoutConfig) this.subject;
                    // Starts from an empty builder; the config's fields are merged in only when it
                    // differs from the default.
                    LayoutProto.LayoutConfig.Builder builder = LayoutProto.LayoutConfig.newBuilder();
                    // Copies fields into the builder only when its default instance differs from the
                    // config itself.
                    if (!builder.getDefaultInstanceForType().equals(config)) {
                        builder.mergeFrom(config);
                    }
                    LayoutConfiguration layoutConfiguration = (LayoutConfiguration) captured;
                    // The value is read before the fields are cleared and written back, so only
                    // the field list is rebuilt.
                    int value = builder.getNextIndex();
                    builder.setNextIndex(value);
                    builder.clearLayout();
                    // Reads layoutConfig by field name from the Glance LayoutConfiguration; it
                    // maps each layout node to its integer index.
                    for (Map.Entry entry : (Set<Map.Entry>) PrivateFields.<Map>get(layoutConfiguration, "layoutConfig").entrySet()) {
                        LayoutProto.LayoutNode key = (LayoutProto.LayoutNode) entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        // Only entries whose index is in usedLayoutIds become layout definitions. They
                        // follow the iteration order of layoutConfig.
                        if (PrivateFields.<Set>get(layoutConfiguration, "usedLayoutIds").contains(Integer.valueOf(intValue))) {
                            LayoutProto.LayoutDefinition.Builder partBuilder = LayoutProto.LayoutDefinition.newBuilder();
                            partBuilder.setLayout(key);
                            partBuilder.setLayoutIndex(intValue);
                            // Example: with layoutConfig {n1→0, n2→1, n3→2} and usedLayoutIds {0,
                            // 2}, only n1 and n3 become definitions, and nextIndex keeps its old
                            // value.
                            builder.addLayout(partBuilder.build());
                        }
                    }
                    // Returns a newly built message; the incoming config is left as it was.
                    return builder.build();
                }
                case 7: {
                    CoroutineUtils.throwOnFailure(result);
                    // Takes the interceptor from the receiver scope's context; get returns null
                    // when the context holds none.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) ((CoroutineScope) this.subject).getCoroutineContext().get(ContinuationInterceptor.Key);
                    // A fresh job that StateCoroutine receives together with the captured block;
                    // its state is what the loop below watches.
                    JobSupportBase job = Streams.createJob();
                    // Runs the block undispatched on Unconfined, so it executes on the calling
                    // thread until it first suspends.
                    AppComposables.startCoroutine(Dispatchers.getUnconfined(), interceptor, CoroutineStart.UNDISPATCHED, new StateCoroutine(job, (Function2) captured, null, (byte) 21));
                    // Loops only to retry after an InterruptedException; every other outcome
                    // returns or throws on the first pass.
                    while (true) {
                        // When the job has already finished without suspending, its result is
                        // returned directly. Otherwise the caller waits on it.
                        if (!(job.getState() instanceof Incomplete)) {
                            return job.getResult();
                        }
                        try {
                            // Comparisons.await gets the same interceptor and a SuspendTask over
                            // the job, and its value becomes the lambda's result.
                            return Comparisons.await(interceptor, new SuspendTask(job, null, (byte) 13));
                        } catch (Exception e) {
                            // Interrupted waits are retried.
                            if (!(e instanceof InterruptedException)) {
                                throw e;
                            }
                        }
                    }
                }
                // The worker's key is read by field name from the captured SessionWorker.
                case 8:
                    CoroutineUtils.throwOnFailure(result);
                    // Yields whatever the sessions map holds for the worker's key, which is null
                    // when no session is registered.
                    return ((SessionManagerScope) this.subject).getSession(PrivateFields.get(captured, "key"));
                // Example: the same plain BaseMarker as both subject and captured gives TRUE,
                // while a Placeholder gives FALSE even when compared with itself.
                default: {
                    CoroutineUtils.throwOnFailure(result);
                    // Both casts throw ClassCastException if either object is not a BaseMarker.
                    BaseMarker baseMarker = (BaseMarker) this.subject;
                    BaseMarker baseMarker2 = (BaseMarker) captured;
                    // TRUE only when captured is neither a Placeholder nor a Marker and is the
                    // very same instance as subject.
                    return Boolean.valueOf(!((baseMarker2 instanceof Placeholder) || (baseMarker2 instanceof Marker) || baseMarker != baseMarker2));
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * subject stays null here. create assigns it from the receiver before the body runs.
     */
    public AttachmentLoader(Object captured, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.captured = captured;
    }

    /**
     * Builds variant 2 directly, with the consumer as captured.
     */
    public AttachmentLoader(Continuation continuation, SnapshotConsumer consumer) {
        super(2, continuation);
        // The variant is always 2, matching create's case 2 and the StateSource cast in invoke.
        this.variant = 2;
        this.captured = consumer;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is and the method never returns normally. Its RuntimeException return type lets a
        // caller write throw rethrow(t), so Java treats that path as ending there.
        throw (T) thrown;
    }
}

package ru.solvonia.gosha;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.activity.ComponentActivity;

import app.core.Api30BarStyler;
import app.core.Api35BarStyler;
import app.core.BarStyleUpdater;
import app.core.BarStyleView;
import app.core.BaseBarStyler;
import app.core.BuildableList;
import app.core.CollectionUtils;
import app.core.ColorPair;
import app.core.Comparisons;
import app.core.ComposableContent;
import app.core.ComposeDefaults;
import app.core.ComposeHostView;
import app.core.DarkModeDetector;
import app.core.EdgeToEdgeSupport;
import app.core.IntentApi34;
import app.core.LifecycleOwnerLookup;
import app.core.ListUtils;
import app.core.LoadingState;
import app.core.MainActivityCompanion;
import app.core.MainContent;
import app.core.ReportEvent;
import app.core.ReportEventMapper;
import app.core.SavedStateOwnerLookup;
import app.core.SharedContent;
import app.core.StateFactory;
import app.core.StringUtils;
import app.core.SystemBarStyler;
import app.core.ViewModelStoreOwnerLookup;

public final class MainActivity extends ComponentActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();
    /**
     * Both start null. handleIntent writes to them only when an intent carries a value, so a
     * missing extra keeps the previous value.
     */
    public final LoadingState openNoteId = StateFactory.createState(null);
    public final LoadingState openTab = StateFactory.createState(null);

    public final void handleIntent(Intent intent) {
        Long noteId;
        if (intent != null) {
            // A missing extra reads as -1. Any negative id means no note, while 0 is accepted.
            long id = intent.getLongExtra("open_note", -1L);
            noteId = id;
            if (id < 0) {
                noteId = null;
            }
        } else {
            noteId = null;
        }
        if (noteId != null) {
            this.openNoteId.setValue(noteId);
        }
        if (intent != null) {
            String tab = intent.getStringExtra("open_tab");
            if (tab != null) {
                this.openTab.setValue(tab);
            }
        }
        if (intent != null) {
            String widget = intent.getStringExtra("widget");
            if (widget != null) {
                // "note" keeps the current tab; unknown widgets open the chat.
                String screen = Comparisons.areEqual(widget, "note") ? null : Comparisons.areEqual(widget, "voice_note") ? "notes" : Comparisons.areEqual(widget, "new_note") ? "notes" : Comparisons.areEqual(widget, "notes") ? "notes" : Comparisons.areEqual(widget, "calendar") ? "calendar" : "chat";
                if (screen == null) {
                    screen = (String) this.openTab.getValue();
                }
                this.openTab.setValue(screen);
                // Only these three widgets leave a pending action for the app. Others only switch
                // tabs.
                if (CollectionUtils.toList(new String[]{"new_note", "voice_note", "voice_chat"}).contains(widget)) {
                    ((GoshaApp) this.getApplication()).pendingAction.updateState(null, widget);
                }
                // Removed once handled, so handling the same intent again does not repeat the
                // widget action.
                intent.removeExtra("widget");
            }
        }
        if (intent != null) {
            String eventReport = intent.getStringExtra("event_report");
            if (eventReport != null) {
                ReportEvent event = ReportEventMapper.parse(eventReport);
                if (event != null) {
                    ((GoshaApp) this.getApplication()).pendingReport.updateState(null, event);
                    // Removed only when it parses. An unparsable report stays on the intent.
                    intent.removeExtra("event_report");
                }
            }
        }
        String action = intent != null ? intent.getAction() : null;
        if (Comparisons.areEqual(action, Intent.ACTION_SEND) || Comparisons.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_SEND_MULTIPLE)) {
            BuildableList uris = ListUtils.newListBuilder();
            if (Comparisons.areEqual(intent.getAction(), Intent.ACTION_SEND)) {
                Object stream;
                // From API 34 a helper reads the stream; below that, the untyped extra is read and
                // anything that is not a Uri is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    stream = IntentApi34.getStreamUri(intent);
                } else {
                    stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    if (!Uri.class.isInstance(stream)) {
                        stream = null;
                    }
                }
                Uri uri = (Uri) stream;
                if (uri != null) {
                    uris.add(uri);
                }
            } else {
                ArrayList streams;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    streams = IntentApi34.getStreamUris(intent);
                } else {
                    streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                }
                if (streams != null) {
                    uris.addAll(streams);
                }
            }
            BuildableList uriList = ListUtils.build(uris);
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (text == null) {
                text = "";
            }
            // Shared content is posted only if there is at least one Uri or non-blank text.
            // Otherwise nothing is queued, but the intent is still replaced below.
            if (!uriList.isEmpty() || !StringUtils.isBlank(text)) {
                ((GoshaApp) this.getApplication()).sharedContent.updateState(null, new SharedContent(uriList, text));
                this.openTab.setValue("chat");
            }
            // Replaces the share intent with a plain one, so a later getIntent() does not share
            // the same content again.
            this.setIntent(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorPair statusBarStyle = new ColorPair(0, 0, new DarkModeDetector((byte) 13));

        ColorPair navigationBarStyle = new ColorPair(-15852266, -15852266, new DarkModeDetector((byte) 13));

        View decor = this.getWindow().getDecorView();

        // The styler is chosen by SDK level once and cached in a static field for every activity.
        if (EdgeToEdgeSupport.impl == null) {
            EdgeToEdgeSupport.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new Api35BarStyler() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new Api30BarStyler() : new BaseBarStyler();
        }
        SystemBarStyler styler = EdgeToEdgeSupport.impl;
        BarStyleUpdater updater = new BarStyleUpdater(styler, statusBarStyle, navigationBarStyle, this, decor);

        ViewGroup viewGroup = (ViewGroup) decor;
        View existing = null;
        // Reuses a child already tagged with a SystemBarStyler, so the decor never gets a second
        // BarStyleView.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof SystemBarStyler) {
                existing = child;
                break;
            }
        }
        if (existing == null) {
            existing = new BarStyleView(updater, viewGroup.getContext());
            existing.setTag(styler);
            // The view takes no space and draws nothing.
            existing.setVisibility(View.GONE);
            existing.setWillNotDraw(true);
            viewGroup.addView(existing);
        }
        // Applies the bar colours right away instead of waiting for a later update.
        updater.run();

        styler.configureWindow(this.getWindow());

        // Runs before setContent, so the first composition already sees the requested note and
        // tab.
        this.handleIntent(this.getIntent());
        MainContent content = new MainContent(this, (byte) 0);
        ComposableContent contentLambda = ComposableContent.of(-873765394, true, content);
        View baseContent = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView = baseContent instanceof ComposeHostView ? (ComposeHostView) baseContent : null;
        // Reuses the existing host view and only swaps its content.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(contentLambda);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(contentLambda);

            // Each owner tag is set only when none is found on the decor, so existing owners are
            // never replaced. They must be set before setContentView attaches the host.
            if (LifecycleOwnerLookup.find(decor) == null) decor.setTag(R.id.view_tree_lifecycle_owner, this);
            if (ViewModelStoreOwnerLookup.find(decor) == null) decor.setTag(R.id.view_tree_view_model_store_owner, this);
            if (SavedStateOwnerLookup.find(decor) == null) decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
            this.setContentView(hostView, ComposeDefaults.layoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getIntent() keeps returning the launch intent here. Only the share branch replaces it.
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }
}

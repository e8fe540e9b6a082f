package ru.solvonia.gosha;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import app.core.DataStore;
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
        Number noteId;
        if (intent != null) {
            // A missing extra reads as -1. Any negative id means no note, while 0 is accepted.
            long longExtra = intent.getLongExtra("open_note", -1L);
            noteId = Long.valueOf(longExtra);
            if (longExtra < 0) {
                noteId = null;
            }
        } else {
            noteId = null;
        }
        if (noteId != null) {
            this.openNoteId.setValue(Long.valueOf(noteId.longValue()));
        }
        if (intent != null) {
            String t = intent.getStringExtra("open_tab");
            if (t != null) {
                this.openTab.setValue(t);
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
                    Application application = this.getApplication();
                    DataStore dataStore = ((GoshaApp) application).pendingAction;
                    dataStore.updateState(null, widget);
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
                    Application application = this.getApplication();
                    DataStore dataStore = ((GoshaApp) application).errorState;
                    dataStore.updateState(null, event);
                    // Removed only when it parses. An unparsable report stays on the intent.
                    intent.removeExtra("event_report");
                }
            }
        }
        String action = intent != null ? intent.getAction() : null;
        if (Comparisons.areEqual(action, "android.intent.action.SEND") || Comparisons.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND_MULTIPLE")) {
            BuildableList uris = ListUtils.newListBuilder();
            if (Comparisons.areEqual(intent.getAction(), "android.intent.action.SEND")) {
                Object obj;
                // From API 34 a helper reads the stream; below that, the untyped extra is read and
                // anything that is not a Uri is dropped.
                if (Build.VERSION.SDK_INT >= 34) {
                    obj = IntentApi34.getStreamUri(intent);
                } else {
                    obj = intent.getParcelableExtra("android.intent.extra.STREAM");
                    if (!Uri.class.isInstance(obj)) {
                        obj = null;
                    }
                }
                Uri uri = (Uri) obj;
                if (uri != null) {
                    uris.add(uri);
                }
            } else {
                ArrayList list;
                if (Build.VERSION.SDK_INT >= 34) {
                    list = IntentApi34.getStreamUris(intent);
                } else {
                    list = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                }
                if (list != null) {
                    uris.addAll(list);
                }
            }
            BuildableList uriList = ListUtils.build(uris);
            String txt = intent.getStringExtra("android.intent.extra.TEXT");
            if (txt == null) {
                txt = "";
            }
            // Shared content is posted only if there is at least one Uri or non-blank text.
            // Otherwise nothing is queued, but the intent is still replaced below.
            if (!uriList.isEmpty() || !StringUtils.isBlank(txt)) {
                Application application = this.getApplication();
                DataStore dataStore = ((GoshaApp) application).syncState;
                SharedContent sharedContent = new SharedContent(uriList, txt);
                dataStore.updateState(null, sharedContent);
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
        ColorPair dark = new ColorPair(0, 0, new DarkModeDetector((byte) 13));

        ColorPair black = new ColorPair(-15852266, -15852266, new DarkModeDetector((byte) 13));

        View decor = this.getWindow().getDecorView();

        // The styler is chosen by SDK level once and cached in a static field for every activity.
        if (EdgeToEdgeSupport.impl == null) {
            BaseBarStyler created = Build.VERSION.SDK_INT >= 35 ? new Api35BarStyler() : Build.VERSION.SDK_INT >= 30 ? new Api30BarStyler() : new BaseBarStyler();
            EdgeToEdgeSupport.impl = created;
        }
        SystemBarStyler styler = EdgeToEdgeSupport.impl;
        BarStyleUpdater res = new BarStyleUpdater(styler, dark, black, this, decor);

        ViewGroup viewGroup = (ViewGroup) decor;
        View existing = null;
        // Reuses a child already tagged with a SystemBarStyler, so the decor never gets a second
        // BarStyleView.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View viewChildAt = viewGroup.getChildAt(i);
            if (viewChildAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (viewChildAt.getTag() instanceof SystemBarStyler) {
                existing = viewChildAt;
                break;
            }
        }
        if (existing == null) {
            existing = new BarStyleView(res, viewGroup.getContext());
            existing.setTag(styler);
            // 8 is View.GONE. The view takes no space and draws nothing.
            existing.setVisibility(8);
            existing.setWillNotDraw(true);
            viewGroup.addView(existing);
        }
        // Applies the bar colours right away instead of waiting for a later update.
        res.run();

        Window window2 = this.getWindow();
        styler.configureWindow(window2);

        // Runs before setContent, so the first composition already sees the requested note and
        // tab.
        this.handleIntent(this.getIntent());
        MainContent content = new MainContent(this, (byte) 0);
        ComposableContent contentLambda = ComposableContent.of(-873765394, true, content);
        ViewGroup.LayoutParams defParams = ComposeDefaults.layoutParams;
        View baseContent = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView = baseContent instanceof ComposeHostView ? (ComposeHostView) baseContent : null;
        // Reuses the existing host view and only swaps its content.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(contentLambda);
        } else {
            ComposeHostView newOne = new ComposeHostView(this);
            newOne.setParentCompositionContext(null);
            newOne.setContent(contentLambda);
            View decor2 = this.getWindow().getDecorView();

            // Each owner tag is set only when none is found on the decor, so existing owners are
            // never replaced. They must be set before setContentView attaches the host.
            if (LifecycleOwnerLookup.find(decor2) == null) decor2.setTag(R.id.view_tree_lifecycle_owner, this);
            if (ViewModelStoreOwnerLookup.find(decor2) == null) decor2.setTag(R.id.view_tree_view_model_store_owner, this);
            if (SavedStateOwnerLookup.find(decor2) == null) decor2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            this.setContentView(newOne, ComposeDefaults.layoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getIntent() keeps returning the launch intent here. Only the share branch replaces it.
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }
}

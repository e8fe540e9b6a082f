/*
 * Builds the calendar screen from composable functions that each take an Editor and an int of
 * change flags, and that call one another. CalendarContent lays out the header, the week strip
 * from DaysGrid, the day navigation and the event list. When its remembered flags are set, it adds
 * a time dialog through showDateDialog, an event dialog, and a date sheet through TimePicker.
 * Navigation and loading go through a DiaryViewModel, whose weekStart, selectedItem, items and
 * events are read during composition, and its click actions are remembered objects rebuilt when
 * the view model instance changes. The screen-local flags, the selected event and the toast text
 * are MutableValue states remembered in CalendarContent and handed to the actions that set or
 * clear them. Remembered slots and groups are read back in write order, so calls inside each
 * function must keep their sequence.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;

/**
 * Calendar screen composables: the screen body, the week strip, a date picker sheet and a time
 * entry dialog. Each function opens a restart group on entry and, once it has been recomposed,
 * registers a block that calls it again with the same arguments.
 */
public abstract class CalendarTab {
   /**
    * Fixed Russian locale. Month names come out in Russian whatever the device language is.
    */
   public static final Locale locale;
   // Short weekday labels, Monday first
   public static final List weekdays;

    static {
      // forLanguageTag gives a locale with only a language and no region, so formatting rules come
      // from the language alone.
      locale = Locale.forLanguageTag("ru");
      // Seven labels, indexed by day offset 0..6 from weekStart in DaysGrid. A label matches its
      // date only when weekStart is a Monday.
      weekdays = ListUtils.asList(new String[]{"пн", "вт", "ср", "чт", "пт", "сб", "вс"});
   }

   /**
    * Despite its name, onDateSelected is used as the dialog's dismiss handler and as its dismiss
    * button action. onTimeSelected goes into the confirm slot, and initialDate into the text
    * content.
    */
   public static final void showDateDialog(LocalDate initialDate, ClickAction onDateSelected, TernaryFunction onTimeSelected, Editor _stateTag, int _rc) {
      // Example for the dirty value: CalendarContent passes _rc 48. With both tracked arguments
      // unchanged, dirty is 48 | 2 | 128 = 178, and 178 & 147 = 146, so the body may be skipped.
      // If onTimeSelected changed, dirty is 306, 306 & 147 = 18, and the body runs. onDateSelected
      // is not compared, so a new dismiss handler alone does not count as a change.
      _stateTag.startRestartGroup(922269551);
      // Bit pairs record whether each argument changed: 4 or 256 means the instance changed, 2 or
      // 128 means it did not. Bits passed in _rc are kept.
      int dirty = _rc | (_stateTag.changedInstance(initialDate) ? 4 : 2) | (_stateTag.changedInstance(onTimeSelected) ? 256 : 128);
      // The body is skipped only when bit 0 is clear and the masked bits equal exactly 146 (2 + 16
      // + 128). That means both tracked arguments are unchanged and bit 16 came in through _rc.
      if (_stateTag.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The three remembered values are read back in the order they were stored. Reordering or
         // removing one shifts the others into the wrong state.
         Object remembered = _stateTag.rememberedValue();
         Object empty = ComposerSlots.EMPTY;
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf("");
            _stateTag.updateRememberedValue(remembered);
         }

         MutableValue selectedHour = (MutableValue)remembered;
         Object remembered1 = _stateTag.rememberedValue();
         if (remembered1 == empty) {
            remembered1 = StateFactory.mutableStateOf("");
            _stateTag.updateRememberedValue(remembered1);
         }

         MutableValue selectedMinute = (MutableValue)remembered1;
         Object remembered2 = _stateTag.rememberedValue();
         if (remembered2 == empty) {
            // Duration text starts at "60". Hour and minute start empty, so the fields hold text,
            // not numbers.
            remembered2 = StateFactory.mutableStateOf("60");
            _stateTag.updateRememberedValue(remembered2);
         }

         MutableValue durationText = (MutableValue)remembered2;
         // The dialog container takes the app background color, the same as the event dialog in
         // CalendarContent.
         long containerColor = AppColors.colorBackground;
         // The two lambdas built from ScreenLambda differ only in what they capture and their
         // variant byte. Both share the same three text states, so what is typed in the body
         // reaches the confirm action.
         CalendarSlots.ConfirmDialog(onDateSelected, Geometry.rememberComposableLambda(-526914009, new ScreenLambda(onTimeSelected, selectedHour, (Object) selectedMinute, (Object) durationText, (byte) 2), _stateTag), null, Geometry.rememberComposableLambda(-956572315, new DismissLambda(onDateSelected, (byte) 2), _stateTag), CalendarSlots.timeDialogTitle, Geometry.rememberComposableLambda(-1601059774, new ScreenLambda(initialDate, selectedHour, (Object) selectedMinute, (Object) durationText, (byte) 3), _stateTag), null, containerColor, 0L, 0L, 0L, null, _stateTag, 1772598, 16020);
      } else {
         // On a skip, the three remembered text states and the wrapped lambdas from the last
         // executed pass stay in their slots.
         _stateTag.skipToGroupEnd();
      }

      // When a scope is returned, its block is replaced on every pass with a fresh lambda holding
      // the current three arguments.
      ScopeHolder scope = _stateTag.endRestartGroup();
      if (scope != null) {
         // Variant 8 carries the original _rc, so a restart calls this function with the same flag
         // bits.
         scope.block = new ConsentPageLambda(initialDate, onDateSelected, onTimeSelected, _rc, (byte) 8);
      }

   }

   /**
    * Full calendar screen: header, week strip, day navigation, event list, floating button, toast
    * and three optional dialogs. With (_rc & 1) set and not skipping, the passed vm is kept as is.
    * Otherwise a DiaryViewModel is taken from the current store owner.
    */
   public static final void CalendarContent(DiaryViewModel vm, Editor _stateTag, int _rc) {
      // Example: _rc 0 gives dirty 2 and _rc 8 gives dirty 10. Both have dirty & 3 equal to 2,
      // because only bits 0 and 1 are tested.
      _stateTag.startRestartGroup(-32257132);
      // Bits 1–2 are forced to "unchanged", so whether the body runs depends on bit 0 and the
      // skipping state alone.
      int dirty = _rc | 2;
      // Assigned on every path, either from vm or from the store owner, and this value, not vm,
      // goes into the restart block.
      DiaryViewModel viewModel;
      if (_stateTag.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         _stateTag.startDefaults();
         if ((_rc & 1) != 0 && !_stateTag.getDefaultsInvalid()) {
            _stateTag.skipToGroupEnd();
            viewModel = vm;
         } else {
            // A null owner throws IllegalStateException, so this screen needs a view model store
            // owner provided above it.
            StoreOwner owner = (StoreOwner)_stateTag.consume(ViewModelLocals.owner);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            MapCreationExtras holder = ViewModelHolders.holderFor(owner);
            // The view model is requested by its DiaryViewModel class from that owner, with the
            // creation extras from holderFor.
            viewModel = (DiaryViewModel)ViewModels.viewModel(JavaClasses.of(DiaryViewModel.class), owner, holder, _stateTag);
         }

         _stateTag.endDefaults();
         // Four screen-local states, remembered in this order: time dialog flag, selected event,
         // toast text, date picker flag. They live as long as this call site stays in composition.
         Object remembered = _stateTag.rememberedValue();
         Object empty = ComposerSlots.EMPTY;
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            _stateTag.updateRememberedValue(remembered);
         }

         MutableValue showTimeDialog = (MutableValue)remembered;
         Object remembered1 = _stateTag.rememberedValue();
         if (remembered1 == empty) {
            remembered1 = StateFactory.mutableStateOf(null);
            _stateTag.updateRememberedValue(remembered1);
         }

         MutableValue selectedEvent = (MutableValue)remembered1;
         Object remembered2 = _stateTag.rememberedValue();
         if (remembered2 == empty) {
            remembered2 = StateFactory.mutableStateOf(null);
            _stateTag.updateRememberedValue(remembered2);
         }

         MutableValue toastMessage = (MutableValue)remembered2;
         Object remembered3 = _stateTag.rememberedValue();
         if (remembered3 == empty) {
            remembered3 = StateFactory.mutableStateOf(Boolean.FALSE);
            _stateTag.updateRememberedValue(remembered3);
         }

         MutableValue showDatePicker = (MutableValue)remembered3;
         Context applicationContext = ((Context)_stateTag.consume(Locals.LocalContext)).getApplicationContext();
         // The cast throws unless the application context is a GoshaApp.
         GoshaApp app = (GoshaApp)applicationContext;
         // Each action that captures viewModel is rebuilt when the instance changes, so no click
         // reaches a stale view model.
         boolean vmChanged = _stateTag.changedInstance(viewModel);
         Object loadEffect = _stateTag.rememberedValue();
         if (vmChanged || loadEffect == empty) {
            // CalendarLoadEffect variant 1 with a null continuation. It captures the view model
            // and is the body of the LaunchedEffect below.
            loadEffect = new CalendarLoadEffect(viewModel, null, (byte)1);
            _stateTag.updateRememberedValue(loadEffect);
         }

         // Keyed on a constant, so the load starts once when this content enters composition. It
         // does not restart on recomposition.
         ColorRoles.LaunchedEffect(Unit.INSTANCE, (SuspendFunction)loadEffect, _stateTag);
         // The ON_RESUME handler is a separately remembered action, so it sits in its own slot
         // next to the load effect.
         LifecycleEvent onResume = LifecycleEvent.ON_RESUME;
         boolean vmChanged1 = _stateTag.changedInstance(viewModel);
         Object resumeAction = _stateTag.rememberedValue();
         if (vmChanged1 || resumeAction == empty) {
            // ActionLambda on the view model backs several actions, each chosen by its variant
            // byte: 5 here for resume, 0 for today and 1 and 2 for the day arrows in this
            // function, and 3 and 4 for the week arrows in DaysGrid.
            resumeAction = new ActionLambda(viewModel, (byte)5);
            _stateTag.updateRememberedValue(resumeAction);
         }

         // Runs the variant-5 action on every ON_RESUME, including the return from background.
         LifecycleEffects.OnLifecycleEvent(onResume, null, (ClickAction)resumeAction, _stateTag, 6);
         // fillMaxSize is shared by the outer box and the column inside it.
         FillModifier fillMaxSize = Modifiers.fillMaxSize;
         // Children without their own alignment sit at the top start. The floating button and the
         // toast set their own alignment.
         BoxPolicy boxPolicy = BoxContainers.measurePolicy(Placement.alignTopStart, false);
         // Each node takes its key hash from the composer's contextId, folded into an int by
         // Long.hashCode. Every node below repeats this.
         int keyHash = Long.hashCode(_stateTag.contextId);
         LocalValues localMap = _stateTag.compositionContext();
         UiModifier boxModifier = AppComposables.rememberWrapped(_stateTag, fillMaxSize);
         // Every layout node here follows one pattern: create when inserting, reuse otherwise,
         // then apply measure policy, locals, key hash, init and modifier. Bail-outs between
         // startNode and the setters leave the node half set up.
         _stateTag.startNode();
         // inserting is true when this node is composed for the first time, and createNode then
         // builds it from nodeFactory.
         boolean inserting = _stateTag.inserting;
         CompositeSpec nodeFactory = LayoutConstants.nodeSetter;
         if (inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         BlockSetter setPolicy = Placement.setMeasurePolicy;
         CoroutineUtils.set(boxPolicy, setPolicy, _stateTag);
         BlockSetter setLocalMap = Placement.setLocalMap;
         CoroutineUtils.set(localMap, setLocalMap, _stateTag);
         Integer keyHashValue = keyHash;
         BlockSetter setKeyHash = Placement.setKeyHash;
         CoroutineUtils.set(keyHashValue, setKeyHash, _stateTag);
         NodeInit initNode = Placement.initNode;
         CoroutineUtils.init(_stateTag, initNode);
         BlockSetter setModifier = Placement.setModifier;
         CoroutineUtils.set(boxModifier, setModifier, _stateTag);
         // The column stacks the header, button row, spacer, week strip, day navigation, message
         // and list from the top, aligned to the start.
         ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, Placement.alignStart, _stateTag, 0);
         int keyHash1 = Long.hashCode(_stateTag.contextId);
         LocalValues localMap1 = _stateTag.compositionContext();
         UiModifier columnModifier = AppComposables.rememberWrapped(_stateTag, fillMaxSize);
         _stateTag.startNode();
         if (_stateTag.inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         CoroutineUtils.set(columnPolicy, setPolicy, _stateTag);
         CoroutineUtils.set(localMap1, setLocalMap, _stateTag);
         // setKeyHashAndInit sets the key hash and runs init in one call, in the same order the
         // box does them separately.
         NodeHelpers.setKeyHashAndInit(keyHash1, _stateTag, setKeyHash, _stateTag, initNode);
         CoroutineUtils.set(columnModifier, setModifier, _stateTag);
         // weekStart drives the month title and the week strip. selectedItem holds an optional
         // String message shown above the list.
         LoadingState weekStart = viewModel.weekStart;
         LoadingState selectedItem = viewModel.selectedItem;
         // The month comes from weekStart, not the selected date. A week from 2025-03-31 shows
         // "март 2025" even after moving to April days. "LLLL" is the standalone month form.
         String monthTitle = ((LocalDate)weekStart.getValue()).format(DateTimeFormatter.ofPattern("LLLL yyyy", CalendarTab.locale));
         // Capitalize the month name
         if (monthTitle.length() > 0) {
            // Guarded by the length check, since charAt(0) throws on an empty string. Example:
            // "март 2025" becomes "Март 2025".
            String first = String.valueOf(monthTitle.charAt(0));
            // Locale.ROOT keeps the upper-casing independent of the device's default locale.
            String upper = first.toUpperCase(Locale.ROOT);
            monthTitle = upper + monthTitle.substring(1);
         }

         // The header gets the fixed title, the capitalized month as the second text, and
         // CalendarSlots.headerActions in its actions slot.
         ComponentHelpers.Header("Календарь · ORGANIZER.EXAMPLE", monthTitle, null, CalendarSlots.headerActions, _stateTag, 3078, 4);
         DefaultValues baseModifier = DefaultValues.instance;
         UiModifier headerRowModifier = Geometry.paddingVertical(Modifiers.fillMaxWidth(baseModifier, 1.0F), 16.0F, 0.0F, 2);
         // This row holds the today chip and the date button, 8 units apart, inside a full-width
         // modifier padded by 16.
         RowPolicy headerRowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, new Preconditions((byte)1)), Placement.alignTop, _stateTag, 6);
         int keyHash2 = Long.hashCode(_stateTag.contextId);
         LocalValues localMap2 = _stateTag.compositionContext();
         UiModifier headerRowMaterialized = AppComposables.rememberWrapped(_stateTag, headerRowModifier);
         _stateTag.startNode();
         if (_stateTag.inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         CoroutineUtils.set(headerRowPolicy, setPolicy, _stateTag);
         CoroutineUtils.set(localMap2, setLocalMap, _stateTag);
         NodeHelpers.setKeyHashAndInit(keyHash2, _stateTag, setKeyHash, _stateTag, initNode);
         CoroutineUtils.set(headerRowMaterialized, setModifier, _stateTag);
         boolean vmChanged2 = _stateTag.changedInstance(viewModel);
         Object todayAction = _stateTag.rememberedValue();
         if (vmChanged2 || todayAction == empty) {
            // The today chip uses variant 0, rebuilt whenever the view model instance changes.
            todayAction = new ActionLambda(viewModel, (byte)0);
            _stateTag.updateRememberedValue(todayAction);
         }

         ComponentHelpers.ChipButton("Сегодня", (ClickAction)todayAction, null, false, _stateTag, 6, 12);
         // The date button only needs showDatePicker, so StateLambda variant 7 is remembered
         // without keys and built once.
         Object pickDateAction = _stateTag.rememberedValue();
         if (pickDateAction == empty) {
            pickDateAction = new StateLambda(showDatePicker, (byte) 7);
            _stateTag.updateRememberedValue(pickDateAction);
         }

         // The weight of 1 with fill set lets this button take the row width left after the chip.
         ComponentHelpers.FloatingButton("📅 Выбрать дату", (ClickAction)pickDateAction, new WeightModifier(1.0F, true), false, _stateTag, 54, 8);
         // Closes the header row node opened for the two buttons.
         _stateTag.endGroup(true);
         Spacers.Spacer(_stateTag, Modifiers.height(baseModifier, 8.0F));
         // Flag 8 leaves bits 1–2 clear, so DaysGrid works out vm's change bit itself, and bit 8
         // makes it compare vm by identity.
         DaysGrid(viewModel, _stateTag, 8);
         UiModifier navRowModifier = Geometry.paddingHV(Modifiers.fillMaxWidth(baseModifier, 1.0F), 8.0F, 6.0F);
         VerticalBias centerVertically = Placement.alignCenterVertically;
         // The navigation row centers the previous arrow, the day label and the next arrow
         // vertically.
         RowPolicy navRowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, _stateTag, 48);
         int keyHash3 = Long.hashCode(_stateTag.contextId);
         LocalValues localMap3 = _stateTag.compositionContext();
         UiModifier navRowMaterialized = AppComposables.rememberWrapped(_stateTag, navRowModifier);
         _stateTag.startNode();
         if (_stateTag.inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         CoroutineUtils.set(navRowPolicy, setPolicy, _stateTag);
         CoroutineUtils.set(localMap3, setLocalMap, _stateTag);
         NodeHelpers.setKeyHashAndInit(keyHash3, _stateTag, setKeyHash, _stateTag, initNode);
         CoroutineUtils.set(navRowMaterialized, setModifier, _stateTag);
         // The previous and next day actions are variants 1 and 2 on the same view model, each in
         // its own remembered slot.
         boolean vmChanged3 = _stateTag.changedInstance(viewModel);
         Object previousDay = _stateTag.rememberedValue();
         if (vmChanged3 || previousDay == empty) {
            previousDay = new ActionLambda(viewModel, (byte)1);
            _stateTag.updateRememberedValue(previousDay);
         }

         ListUtils.IconAction((ClickAction)previousDay, null, false, null, null, CalendarSlots.prevDayIcon, _stateTag, 1572864, 62);
         // Day label and arrows follow the selected date, while the strip above follows weekStart.
         LocalDate selectedDate = viewModel.getSelectedDate();
         String dayLabel = NoteScreens.formatDayLabel(selectedDate);
         // The weight of 1 makes the label fill the width between the two icon buttons.
         WeightModifier labelWeight = new WeightModifier(1.0F, true);
         LocalKey typographyKey = Typography.localTypography;
         TextLook titleStyle = ((TypeScale)_stateTag.consume(typographyKey)).titleLarge;
         long onSurface = AppColors.colorOnSurface;
         TextComposables.Text(dayLabel, labelWeight, onSurface, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, _stateTag, 0, 0, 130040);
         boolean vmChanged4 = _stateTag.changedInstance(viewModel);
         Object nextDay = _stateTag.rememberedValue();
         if (vmChanged4 || nextDay == empty) {
            nextDay = new ActionLambda(viewModel, (byte)2);
            _stateTag.updateRememberedValue(nextDay);
         }

         ListUtils.IconAction((ClickAction)nextDay, null, false, null, null, CalendarSlots.nextDayIcon, _stateTag, 1572864, 62);
         // Closes the navigation row node.
         _stateTag.endGroup(true);
         // Each branch opens a replace group with its own key, so the slots of the shown and
         // hidden variants never mix.
         String message = (String)selectedItem.getValue();
         if (message == null) {
            _stateTag.startReplaceGroup(584825277);
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(584825278);
            // The message is drawn in the muted color with 20 units of padding, above the list or
            // the empty hint.
            TextComposables.Text(message, Geometry.paddingVertical(baseModifier, 20.0F, 0.0F, 2), AppColors.colorMuted, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((TypeScale)_stateTag.consume(typographyKey)).bodyMedium, _stateTag, 48, 0, 131064);
            _stateTag.endGroup(false);
         }

         // The empty hint appears only when the list is empty and no message is set. A message
         // alone replaces the hint rather than adding to it.
         if (((List)viewModel.items.getValue()).isEmpty() && (String)selectedItem.getValue() == null) {
            _stateTag.startReplaceGroup(585032637);
            ComponentHelpers.EmptyState("Свободный день", "Попросите референта: «запиши на этот день встречу в 15:00». События нумеруются — можно сказать «удали запись 2»", Modifiers.fillMaxWidth(baseModifier, 1.0F), _stateTag, 390);
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(585287612);
            // The list padding values are passed as given, and items sit 10 units apart.
            InsetValues listPadding = Geometry.paddingValuesOf(16.0F, 0.0F, 16.0F, 96.0F, 2);
            SpacedArrangement itemSpacing = new SpacedArrangement(10.0F, new Preconditions((byte)1));
            boolean vmChanged5 = _stateTag.changedInstance(viewModel);
            Object listContent = _stateTag.rememberedValue();
            if (vmChanged5 || listContent == empty) {
               // TimeLambda variant 1 is the list's content builder and is rebuilt when the view
               // model instance changes.
               listContent = new TimeLambda(viewModel, selectedEvent, (byte) 1);
               _stateTag.updateRememberedValue(listContent);
            }

            // The list content captures selectedEvent, so an item can open the event dialog below.
            LazyLists.ScrollingList(null, null, listPadding, itemSpacing, null, null, false, null, (Consumer)listContent, _stateTag, 24960, 491);
            _stateTag.endGroup(false);
         }

         // Closes the column. The button, toast and dialogs after it sit in the outer box, layered
         // over the column.
         _stateTag.endGroup(true);
         // Pinned to the bottom end of the box with 20 units of padding.
         UiModifier fabModifier = Geometry.padding(AlignModifiers.align(Placement.alignBottomEnd), 20.0F);
         // The floating button uses accent as its fill and secondary as its content color, with
         // 16-unit corners.
         long accent = AppColors.colorAccent;
         long secondary = AppColors.colorSecondary;
         RoundedShape fabShape = Shapes.rounded(16.0F);
         Object fabAction = _stateTag.rememberedValue();
         // The floating button only needs showTimeDialog, so StateLambda variant 8 is remembered
         // without keys.
         if (fabAction == empty) {
            fabAction = new StateLambda(showTimeDialog, (byte) 8);
            _stateTag.updateRememberedValue(fabAction);
         }

         Surfaces.Surface((ClickAction)fabAction, fabModifier, fabShape, accent, secondary, null, CalendarSlots.fabContent, _stateTag, 12582918, 96);
         // toastMessage is also captured by the time dialog's confirm action and by the event
         // dialog's buttons, which can set it.
         String toast = (String)toastMessage.getValue();
         if (toast == null) {
            _stateTag.startReplaceGroup(-820473714);
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(-820473713);
            Object dismissEffect = _stateTag.rememberedValue();
            if (dismissEffect == empty) {
               // FormLambda variant 0 is built once, capturing only toastMessage, with a null
               // continuation.
               dismissEffect = new FormLambda(toastMessage, null, (byte)0);
               _stateTag.updateRememberedValue(dismissEffect);
            }

            // Keyed on the text. A different message restarts the effect, but setting the same
            // text again while shown does not.
            ColorRoles.LaunchedEffect(toast, (SuspendFunction)dismissEffect, _stateTag);
            // Modifier order decides the look: bottom-center alignment and 20 units of outer
            // padding, then a dim rounded background, then 12 units of inner padding inside it.
            UiModifier toastModifier = Geometry.padding(ComponentHelpers.background(Geometry.padding(AlignModifiers.align(Placement.alignBottomCenter), 20.0F), AppColors.colorSurfaceDim, Shapes.rounded(12.0F)), 12.0F);
            TextLook bodyStyle = ((TypeScale)_stateTag.consume(typographyKey)).bodyMedium;
            TextComposables.Text(toast, toastModifier, onSurface, 0L, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, _stateTag, 0, 0, 131064);
            _stateTag.endGroup(false);
         }

         // Closes the outer box.
         _stateTag.endGroup(true);
         // The dialogs are composed after the box closes, so they do not take part in its layout.
         if ((Boolean)showTimeDialog.getValue()) {
            _stateTag.startReplaceGroup(-934213782);
            // The dialog gets the selected date as read in this pass, so a new selection
            // recomposes it with the new date.
            LocalDate dialogDate = viewModel.getSelectedDate();
            Object closeTimeDialog = _stateTag.rememberedValue();
            if (closeTimeDialog == empty) {
               closeTimeDialog = new StateLambda(showTimeDialog, (byte) 9);
               _stateTag.updateRememberedValue(closeTimeDialog);
            }

            // StateLambda variant 9 closes the dialog through showTimeDialog and is passed as
            // showDateDialog's onDateSelected argument.
            ClickAction onDismissTime = (ClickAction)closeTimeDialog;
            boolean vmChanged6 = _stateTag.changedInstance(viewModel);
            Object onTime = _stateTag.rememberedValue();
            if (vmChanged6 || onTime == empty) {
               // TimeSelectedLambda variant 0 receives the view model, the close flag and the
               // toast state, so the confirm action can reach all three.
               onTime = new TimeSelectedLambda(viewModel, showTimeDialog, toastMessage, (byte) 0);
               _stateTag.updateRememberedValue(onTime);
            }

            // Passing 48 in _rc sets bits 4 and 5, which the dirty mask in showDateDialog reads
            // together with its own change bits.
            showDateDialog(dialogDate, onDismissTime, (TernaryFunction)onTime, _stateTag, 48);
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(1104318734);
            _stateTag.endGroup(false);
         }

         // A non-null selected event opens its dialog. The dismiss actions reset it to null
         // through selectedEvent.
         CalendarEvent event = (CalendarEvent)selectedEvent.getValue();
         if (event == null) {
            _stateTag.startReplaceGroup(1104410865);
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(1104410866);
            // Compared with changed, not changedInstance, so an equal event object keeps the
            // existing flow instead of resubscribing.
            boolean eventChanged = _stateTag.changed(event);
            Object eventFlow = _stateTag.rememberedValue();
            if (eventChanged || eventFlow == empty) {
               // The flow is looked up only when the event key changes, and NoteFlowLambda pairs
               // it with the event.
               kotlinx.coroutines.flow.Flow events = app.getNotes().getNotes();
               eventFlow = new NoteFlowLambda(events, event, (byte) 0);
               _stateTag.updateRememberedValue(eventFlow);
            }

            // The collected state starts at null until the flow emits, so the dialog contents must
            // handle a null value.
            MutableValue eventState = CoroutineUtils.collectAsState((EventStream)eventFlow, null, _stateTag, 48, 2);
            long containerColor = AppColors.colorBackground;
            // Close actions capture only remembered state objects, so they are remembered without
            // keys and built once.
            Object closeEventDialog = _stateTag.rememberedValue();
            if (closeEventDialog == empty) {
               // StateLambda variant 10 on selectedEvent closes the event dialog.
               closeEventDialog = new StateLambda(selectedEvent, (byte) 10);
               _stateTag.updateRememberedValue(closeEventDialog);
            }

            ClickAction onDismissEvent = (ClickAction)closeEventDialog;
            // The confirm slot closes through CloseLambda variant 2. The dismiss slot is
            // EventDialogLambda, which gets the app, the view model, the collected state and both
            // the selected-event and toast states. The title and text slots get the event.
            Object confirmButton = Geometry.rememberComposableLambda(1910063801, new CloseLambda(selectedEvent, (byte) 2), _stateTag);
            Object dismissButton = Geometry.rememberComposableLambda(2000124091, new EventDialogLambda(event, app, viewModel, eventState, selectedEvent, toastMessage), _stateTag);
            Object title = Geometry.rememberComposableLambda(2090184381, new ClosureLambda(event, (byte) 4), _stateTag);
            Object text = Geometry.rememberComposableLambda(-12269122, new ScreenLambda(event, (Object) eventState, app, selectedEvent, (byte) 1), _stateTag);
            // The same ConfirmDialog and flag values as showDateDialog, filled with the event
            // slots.
            CalendarSlots.ConfirmDialog(onDismissEvent, confirmButton, null, dismissButton, title, text, null, containerColor, 0L, 0L, 0L, null, _stateTag, 1772598, 16020);
            _stateTag.endGroup(false);
         }

         // The date sheet is composed last, after the time and event dialogs.
         if ((Boolean)showDatePicker.getValue()) {
            _stateTag.startReplaceGroup(-934125227);
            LocalDate pickerDate = viewModel.getSelectedDate();
            Object closePicker = _stateTag.rememberedValue();
            if (closePicker == empty) {
               // StateLambda variant 6 on showDatePicker closes the sheet.
               closePicker = new StateLambda(showDatePicker, (byte) 6);
               _stateTag.updateRememberedValue(closePicker);
            }

            ClickAction onDismissPicker = (ClickAction)closePicker;
            boolean vmChanged7 = _stateTag.changedInstance(viewModel);
            Object onPicked = _stateTag.rememberedValue();
            if (vmChanged7 || onPicked == empty) {
               // TimeLambda variant 0 is the Consumer that receives the picked date, and it also
               // holds showDatePicker.
               onPicked = new TimeLambda(viewModel, showDatePicker, (byte) 0);
               _stateTag.updateRememberedValue(onPicked);
            }

            // Flag 48 is read by TimePicker's dirty mask the same way as in showDateDialog. This
            // branch does not close its replace group itself.
            TimePicker(pickerDate, onDismissPicker, (Consumer)onPicked, _stateTag, 48);
         } else {
            // Both branches open a replace group that the single endGroup below closes.
            _stateTag.startReplaceGroup(1106982254);
         }

         _stateTag.endGroup(false);
      } else {
         // On a skip, vm becomes the view model, so the restart block keeps the caller's argument.
         _stateTag.skipToGroupEnd();
         viewModel = vm;
      }

      ScopeHolder scope = _stateTag.endRestartGroup();
      if (scope != null) {
         // ClosureLambda variant 3 stores the resolved viewModel in place of the vm argument,
         // together with the original _rc.
         scope.block = new ClosureLambda(viewModel, _rc, (byte) 3);
      }

   }

   /**
    * Modal date picker sheet seeded with initialDate. onDateSelected and onDismiss are handed to
    * the sheet's button slots.
    */
   public static final void TimePicker(LocalDate initialDate, ClickAction onDismiss, Consumer onDateSelected, Editor _stateTag, int _rc) {
      // As in showDateDialog, only initialDate (4 or 2) and onDateSelected (256 or 128) are
      // compared. onDismiss is not.
      _stateTag.startRestartGroup(-637506693);
      int dirty = _rc | (_stateTag.changedInstance(initialDate) ? 4 : 2) | (_stateTag.changedInstance(onDateSelected) ? 256 : 128);
      if (_stateTag.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The picker works in epoch millis at UTC midnight, which keeps any local offset from
         // shifting the preselected day. Example: 2025-03-03 gives 1740960000000.
         Long initialMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
         Object sourceKey = LocalSources.sourceKey;
         YearSpan yearRange = PickerDefaults.yearRange;
         DateFilter selectableDates = PickerDefaults.selectableDates;
         // The configuration read sits in its own replace group, opened and closed around the
         // single consume.
         _stateTag.startReplaceGroup(2088426481);
         // Uses the first configured locale. The picker state is rebuilt when it changes.
         Locale currentLocale = ((Configuration)_stateTag.consume(Locals.LocalConfiguration)).getLocales().get(0);
         _stateTag.endGroup(false);
         Object[] inputs = new Object[0];
         // The saver pairs BlockSetter variant 8 with FormatLambda variant 14, which holds the
         // date filter and the current locale.
         StateSaver saver = Providers.rememberValues(new BlockSetter((byte) 8), new FormatLambda(selectableDates, currentLocale, (byte) 14));
         // Any change to the initial millis, year range, mode 0, date filter or locale recreates
         // the initial state. initialMillis is checked twice because it fills two state fields.
         boolean changed = _stateTag.changed(initialMillis) | _stateTag.changed(initialMillis) | _stateTag.changedInstance(yearRange) | _stateTag.changedInt(0) | _stateTag.changed(selectableDates) | _stateTag.changedInstance(currentLocale);
         Object remembered = _stateTag.rememberedValue();
         if (changed || remembered == ComposerSlots.EMPTY) {
            // A new initialDate gives new millis, so a new LocalDateState replaces the remembered
            // one.
            LocalDateState initialState = new LocalDateState(initialMillis, initialMillis, yearRange, selectableDates, currentLocale, (byte) 2);
            _stateTag.updateRememberedValue(initialState);
            remembered = initialState;
         }

         // The remembered LocalDateState is the ClickAction argument of rememberSource, and the
         // saver is passed with it.
         TimestampSource pickerState = (TimestampSource)Composers.rememberSource(inputs, saver, (ClickAction)remembered, _stateTag, 0);
         // Re-applied on every composition, so the filter stays current even for a state restored
         // from saved data.
         pickerState.state.setValue(selectableDates);
         PickerDefaults defaults = PickerDefaults.instance;
         // These app colors are the per-slot overrides tested against 16L below. unspecified feeds
         // only the disabled and range slots.
         long background = AppColors.colorBackground;
         long onPrimary = AppColors.colorOnPrimary;
         long accent = AppColors.colorAccent;
         long onSurfaceDim = AppColors.colorOnSurfaceDim;
         long onSurface = AppColors.colorOnSurface;
         long secondary = AppColors.colorSecondary;
         long highlight = AppColors.colorHighlight;
         long unspecified = ColorUtils.unspecified;
         AppColorScheme scheme = (AppColorScheme)_stateTag.consume(ThemeResolver.localColors);
         // Themed picker colors are resolved once per scheme and stored on it. Later calls reuse
         // them until the field is cleared.
         ColorTokens tokens = scheme.cachedTokens;
         // The two replace groups keep the slots of the pass that fills the cache apart from those
         // of later passes.
         if (tokens == null) {
            _stateTag.startReplaceGroup(642416503);
            long containerColor = ThemeResolver.resolve(scheme, ColorRoles.containerRole);
            long titleColor = ThemeResolver.resolve(scheme, ColorRoles.titleRole);
            long headlineColor = ThemeResolver.resolve(scheme, ColorRoles.headlineRole);
            long weekdayColor = ThemeResolver.resolve(scheme, ColorRoles.weekdayRole);
            long subheadColor = ThemeResolver.resolve(scheme, ColorRoles.subheadRole);
            // Navigation is the only slot taken straight from a scheme field, mutedContent, rather
            // than resolved from a ColorRole.
            long navigationColor = scheme.mutedContent;
            ColorRole yearRole = ColorRoles.yearRole;
            long yearColor = ThemeResolver.resolve(scheme, yearRole);
            // Disabled variants take the base role color at 38% alpha.
            long disabledYearColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, yearRole));
            ColorRole currentYearRole = ColorRoles.currentYearRole;
            long currentYearColor = ThemeResolver.resolve(scheme, currentYearRole);
            ColorRole selectedYearRole = ColorRoles.selectedYearRole;
            long selectedYearColor = ThemeResolver.resolve(scheme, selectedYearRole);
            long disabledSelectedYearColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, selectedYearRole));
            ColorRole selectedYearContainerRole = ColorRoles.selectedYearContainerRole;
            long selectedYearContainerColor = ThemeResolver.resolve(scheme, selectedYearContainerRole);
            long disabledSelectedYearContainerColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, selectedYearContainerRole));
            ColorRole dayRole = ColorRoles.dayRole;
            long dayColor = ThemeResolver.resolve(scheme, dayRole);
            long disabledDayColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, dayRole));
            ColorRole selectedDayRole = ColorRoles.selectedDayRole;
            long selectedDayColor = ThemeResolver.resolve(scheme, selectedDayRole);
            long disabledSelectedDayColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, selectedDayRole));
            ColorRole selectedDayContainerRole = ColorRoles.selectedDayContainerRole;
            long selectedDayContainerColor = ThemeResolver.resolve(scheme, selectedDayContainerRole);
            long disabledSelectedDayContainerColor = ColorUtils.copyAlpha(0.38F, ThemeResolver.resolve(scheme, selectedDayContainerRole));
            // Today reuses currentYearRole, so the today and current-year slots share one themed
            // color.
            long todayColor = ThemeResolver.resolve(scheme, currentYearRole);
            long todayBorderColor = ThemeResolver.resolve(scheme, ColorRoles.todayBorderRole);
            long rangeColor = ThemeResolver.resolve(scheme, ColorRoles.rangeRole);
            long rangeContainerColor = ThemeResolver.resolve(scheme, ColorRoles.rangeContainerRole);
            long dividerColor = ThemeResolver.resolve(scheme, ComposeHelpers.dividerRole);
            // Field colors are resolved with the editor and kept in the tokens as one object.
            FieldColors fieldColors = FieldColorsResolver.resolve(scheme, _stateTag);
            tokens = new ColorTokens(containerColor, titleColor, headlineColor, weekdayColor, subheadColor, navigationColor, yearColor, disabledYearColor, currentYearColor, selectedYearColor, disabledSelectedYearColor, selectedYearContainerColor, disabledSelectedYearContainerColor, dayColor, disabledDayColor, selectedDayColor, disabledSelectedDayColor, selectedDayContainerColor, disabledSelectedDayContainerColor, todayColor, todayBorderColor, rangeContainerColor, rangeColor, dividerColor, fieldColors);
            // Once stored, every later TimePicker with the same scheme object takes the else
            // branch.
            scheme.cachedTokens = tokens;
            _stateTag.endGroup(false);
         } else {
            _stateTag.startReplaceGroup(642290457);
            _stateTag.endGroup(false);
         }

         // A value of 16L means no override, so the themed picker color is used
         long container = background != 16L ? background : tokens.containerColor;
         // Each slot below uses the override when it is not 16 and the themed token otherwise.
         // Slots fed from unspecified use the token whenever that constant equals 16.
         long title = onPrimary != 16L ? onPrimary : tokens.titleColor;
         // accent overrides headline, currentYear, selectedYearContainer and selectedDayContainer.
         // If accent were 16L, all four would take their tokens.
         long headline;
         if (accent != 16L) {
            headline = accent;
         } else {
            headline = tokens.headlineColor;
         }

         // onSurfaceDim serves both the weekday and subhead slots.
         long weekday;
         if (onSurfaceDim != 16L) {
            weekday = onSurfaceDim;
         } else {
            weekday = tokens.weekdayColor;
         }

         long subhead = onSurfaceDim == 16L ? tokens.subheadColor : onSurfaceDim;
         // onSurface overrides navigation and year here, and the day slot later through the
         // reassignment below.
         long navigation = onSurface != 16L ? onSurface : tokens.navigationColor;
         long year = onSurface != 16L ? onSurface : tokens.yearColor;
         long disabledYear;
         if (unspecified != 16L) {
            disabledYear = unspecified;
         } else {
            disabledYear = tokens.disabledYearColor;
         }

         long currentYear;
         if (accent != 16L) {
            currentYear = accent;
         } else {
            currentYear = tokens.currentYearColor;
         }

         // secondary overrides both selectedYear and selectedDay.
         long selectedYear;
         if (secondary != 16L) {
            selectedYear = secondary;
         } else {
            selectedYear = tokens.selectedYearColor;
         }

         long disabledSelectedYear;
         if (unspecified != 16L) {
            disabledSelectedYear = unspecified;
         } else {
            disabledSelectedYear = tokens.disabledSelectedYearColor;
         }

         long selectedYearContainer;
         if (accent != 16L) {
            selectedYearContainer = accent;
         } else {
            selectedYearContainer = tokens.selectedYearContainerColor;
         }

         long disabledSelectedYearContainer;
         if (unspecified != 16L) {
            disabledSelectedYearContainer = unspecified;
         } else {
            disabledSelectedYearContainer = tokens.disabledSelectedYearContainerColor;
         }

         // This reassignment must stay after navigation and year read onSurface. Moving it earlier
         // would turn their fallback into the day color.
         if (onSurface == 16L) {
            // After this line, onSurface is passed as the day color slot of the new tokens.
            onSurface = tokens.dayColor;
         }

         long disabledDay = unspecified != 16L ? unspecified : tokens.disabledDayColor;
         long selectedDay = secondary != 16L ? secondary : tokens.selectedDayColor;
         long disabledSelectedDay = unspecified != 16L ? unspecified : tokens.disabledSelectedDayColor;
         long selectedDayContainer = accent == 16L ? tokens.selectedDayContainerColor : accent;
         long disabledSelectedDayContainer = unspecified != 16L ? unspecified : tokens.disabledSelectedDayContainerColor;
         // onPrimary overrides title, today and todayBorder. If it were 16L, all three would take
         // their tokens.
         long today = onPrimary != 16L ? onPrimary : tokens.todayColor;
         long todayBorder = onPrimary != 16L ? onPrimary : tokens.todayBorderColor;
         long rangeContainer = unspecified != 16L ? unspecified : tokens.rangeContainerColor;
         long range = unspecified != 16L ? unspecified : tokens.rangeColor;
         // highlight overrides only the divider.
         long divider = highlight != 16L ? highlight : tokens.dividerColor;
         // fieldColors always comes from the tokens, with no override.
         FieldColors fieldColors = tokens.fieldColors;
         // Argument order must match the cached construction above, including rangeContainer
         // before range.
         ColorTokens colors = new ColorTokens(container, title, headline, weekday, subhead, navigation, year, disabledYear, currentYear, selectedYear, disabledSelectedYear, selectedYearContainer, disabledSelectedYearContainer, onSurface, disabledDay, selectedDay, disabledSelectedDay, selectedDayContainer, disabledSelectedDayContainer, today, todayBorder, rangeContainer, range, divider, fieldColors);
         // The sheet slots are filled as follows: ConsentPageLambda variant 6 gets the picker
         // state and both callbacks, DismissLambda variant 1 gets onDismiss, and ColorSchemeLambda
         // gets the state and the merged colors for the picker body. onDismiss is also the sheet's
         // own dismiss handler.
         Sheets.ModalSheet(onDismiss, Geometry.rememberComposableLambda(1065697165, new ConsentPageLambda(pickerState, onDateSelected, onDismiss, (byte) 6), _stateTag), null, Geometry.rememberComposableLambda(520824591, new DismissLambda(onDismiss, (byte) 1), _stateTag), null, colors, null, Geometry.rememberComposableLambda(-707025564, new ColorSchemeLambda(pickerState, colors, (byte) 0), _stateTag), _stateTag, 100666422);
      } else {
         _stateTag.skipToGroupEnd();
      }

      ScopeHolder scope = _stateTag.endRestartGroup();
      if (scope != null) {
         // Variant 7 holds the picker's three arguments and _rc. Variant 8 of the same class
         // serves showDateDialog.
         scope.block = new ConsentPageLambda(initialDate, onDismiss, onDateSelected, _rc, (byte) 7);
      }

   }

   /**
    * Week strip: previous-week arrow, seven day cells, next-week arrow. Clicking a cell passes its
    * date to the variant-14 day action.
    */
   public static final void DaysGrid(DiaryViewModel vm, Editor _stateTag, int _rc) {
      // The setters are loaded once up front, because every node in the strip uses them: the outer
      // row, the days row and each cell.
      BlockSetter setModifier = Placement.setModifier;
      NodeInit initNode = Placement.initNode;
      BlockSetter setKeyHash = Placement.setKeyHash;
      BlockSetter setLocalMap = Placement.setLocalMap;
      BlockSetter setPolicy = Placement.setMeasurePolicy;
      _stateTag.startRestartGroup(312136502);
      int dirty;
      // If the caller has not set bits 1–2, they are computed here. Bit 8 in _rc picks identity
      // comparison, and without it equality is used. 4 marks vm as changed, 2 as unchanged.
      if ((_rc & 6) == 0) {
         // Example: _rc 8 from CalendarContent gives 8 | 4 = 12 when vm's identity changed and 8 |
         // 2 = 10 when it did not. Since 10 & 3 = 2, the strip may be skipped, while 12 & 3 = 0,
         // so it runs.
         dirty = _rc | (((_rc & 8) == 0 ? _stateTag.changed(vm) : _stateTag.changedInstance(vm)) ? 4 : 2);
      } else {
         dirty = _rc;
      }

      // Skipped only when vm is marked unchanged (bits equal 2) and bit 0 is clear.
      if (_stateTag.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         DefaultValues baseModifier = DefaultValues.instance;
         // The outer row holds the previous-week icon, the weighted days row and the next-week
         // icon, all centered vertically.
         UiModifier rowModifier = Geometry.paddingVertical(Modifiers.fillMaxWidth(baseModifier, 1.0F), 8.0F, 0.0F, 2);
         VerticalBias centerVertically = Placement.alignCenterVertically;
         RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, _stateTag, 48);
         int keyHash = Long.hashCode(_stateTag.contextId);
         LocalValues localMap = _stateTag.compositionContext();
         UiModifier rowMaterialized = AppComposables.rememberWrapped(_stateTag, rowModifier);
         _stateTag.startNode();
         boolean inserting = _stateTag.inserting;
         CompositeSpec nodeFactory = LayoutConstants.nodeSetter;
         if (inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         CoroutineUtils.set(rowPolicy, setPolicy, _stateTag);
         CoroutineUtils.set(localMap, setLocalMap, _stateTag);
         NodeHelpers.setKeyHashAndInit(keyHash, _stateTag, setKeyHash, _stateTag, initNode);
         CoroutineUtils.set(rowMaterialized, setModifier, _stateTag);
         // 4 in these bits means vm changed. Bit 8 means it still has to be compared by identity
         // here.
         int vmBits = dirty & 14;
         // Example: dirty 12 gives vmBits 12, which is not 4, but bit 8 is set, so
         // changedInstance(vm) decides. A vmBits of exactly 4 gives 1 at once.
         int previousWeekChanged = vmBits != 4 && ((dirty & 8) == 0 || !_stateTag.changedInstance(vm)) ? 0 : 1;
         Object previousWeek = _stateTag.rememberedValue();
         Object empty = ComposerSlots.EMPTY;
         if (previousWeekChanged != 0 || previousWeek == empty) {
            // ActionLambda variant 3 is the previous-week action, and variant 4 below is the
            // next-week action.
            previousWeek = new ActionLambda(vm, (byte) 3);
            _stateTag.updateRememberedValue(previousWeek);
         }

         ListUtils.IconAction((ClickAction) previousWeek, null, false, null, null, CalendarSlots.prevWeekIcon, _stateTag, 1572864, 62);
         WeightModifier daysWeight = new WeightModifier(1.0F, true);
         // The days row takes the width between the two arrows through its weight.
         RowPolicy daysPolicy = RowLayouts.rowPolicy(Arrangements.distributed, Placement.alignTop, _stateTag, 6);
         int keyHash1 = Long.hashCode(_stateTag.contextId);
         LocalValues localMap1 = _stateTag.compositionContext();
         UiModifier daysMaterialized = AppComposables.rememberWrapped(_stateTag, daysWeight);
         _stateTag.startNode();
         if (_stateTag.inserting) {
            _stateTag.createNode(nodeFactory);
         } else {
            _stateTag.useNode();
         }

         CoroutineUtils.set(daysPolicy, setPolicy, _stateTag);
         CoroutineUtils.set(localMap1, setLocalMap, _stateTag);
         NodeHelpers.setKeyHashAndInit(keyHash1, _stateTag, setKeyHash, _stateTag, initNode);
         CoroutineUtils.set(daysMaterialized, setModifier, _stateTag);
         // The loop sits in a single replace group, so the seven cells always take the same slots
         // in order.
         _stateTag.startReplaceGroup(1623535501);
         // One cell per day of the shown week
         Iterator iterator = new LongProgression(0L, 6L).iterator();
         while (true) {
            // Offsets index weekdays and must stay within 0..6, the valid indexes of that
            // seven-item list.
            LongRangeIterator days = (LongRangeIterator) iterator;
            if (!days.hasNext) {
               break;
            }

            // Example: offset 3 gives weekStart plus three days, labelled "чт".
            long offset = days.nextLong();
            // weekStart is read on every pass, so a week change redraws all seven dates.
            LocalDate date = ((LocalDate) vm.weekStart.getValue()).plusDays(offset);
            // The selected date is read per cell. The seven dates differ, so at most one cell is
            // highlighted, and none when the selection lies in another week.
            boolean selected = Comparisons.areEqual(date, vm.getSelectedDate());
            // Uses the system default zone and is read only during composition. The today border
            // moves only when the strip recomposes.
            boolean today = Comparisons.areEqual(date, LocalDate.now());
            // Selected cells get the accent fill. The onPrimary border marks today only when today
            // is not the selected day.
            UiModifier cellModifier = Geometry.border(ComponentHelpers.background(ColorRoles.clip(baseModifier, Shapes.rounded(12.0F)), selected ? AppColors.colorAccent : AppColors.colorBackground, ComposeHelpers.rectangleShape), 1.0F, today && !selected ? AppColors.colorOnPrimary : AppColors.colorHighlight, Shapes.rounded(12.0F));
            // Keyed on both vm and the date, so every cell's click keeps its own date after the
            // week shifts.
            boolean clickChanged = (vmBits == 4 || (dirty & 8) != 0 && _stateTag.changedInstance(vm)) | _stateTag.changedInstance(date);
            Object dayClick = _stateTag.rememberedValue();
            if (clickChanged || dayClick == empty) {
               // DayClickLambda variant 14 holds the view model and this cell's own date.
               dayClick = new DayClickLambda(vm, date, (byte) 14);
               _stateTag.updateRememberedValue(dayClick);
            }

            // Fixed 36 by 52 cell, laid out with the other cells by the distributed arrangement.
            UiModifier cell = Modifiers.size(Geometry.paddingVertical(ListUtils.clickable(cellModifier, false, null, (ClickAction) dayClick, 15), 0.0F, 8.0F, 1), 36.0F, 52.0F);
            HorizontalBias centerHorizontally = Placement.alignCenterHorizontally;
            // Each cell is a column centered horizontally, holding the weekday label, the day
            // number and the event dot.
            ColumnPolicy cellPolicy = Columns.columnPolicy(Arrangements.top, centerHorizontally, _stateTag, 48);
            int keyHash2 = Long.hashCode(_stateTag.contextId);
            LocalValues localMap2 = _stateTag.compositionContext();
            UiModifier cellMaterialized = AppComposables.rememberWrapped(_stateTag, cell);
            _stateTag.startNode();
            if (_stateTag.inserting) {
               _stateTag.createNode(nodeFactory);
            } else {
               _stateTag.useNode();
            }

            CoroutineUtils.set(cellPolicy, setPolicy, _stateTag);
            CoroutineUtils.set(localMap2, setLocalMap, _stateTag);
            NodeHelpers.setKeyHashAndInit(keyHash2, _stateTag, setKeyHash, _stateTag, initNode);
            CoroutineUtils.set(cellMaterialized, setModifier, _stateTag);
            // The offset is cast to int for indexing, which is exact for 0..6.
            String weekday = (String) weekdays.get((int) offset);
            LocalKey typographyKey = Typography.localTypography;
            TextLook labelStyle = ((TypeScale) _stateTag.consume(typographyKey)).labelMedium;
            // Selected cells use secondary for both the label and the number. Other cells use the
            // dim color for the label and onSurface for the number.
            TextComposables.Text(weekday, null, selected ? AppColors.colorSecondary : AppColors.colorOnSurfaceDim, 0L, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, _stateTag, 0, 0, 131066);
            // The day of the month has no padding, so the third shows as "3".
            String dayNumber = String.valueOf(date.getDayOfMonth());
            TextLook titleStyle = ((TypeScale) _stateTag.consume(typographyKey)).titleLarge;
            TextComposables.Text(dayNumber, null, selected ? AppColors.colorSecondary : AppColors.colorOnSurface, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, _stateTag, 0, 0, 130042);
            // Dot marking days that have events; transparent otherwise
            BoxContainers.box(ComponentHelpers.background(Modifiers.squareSize(baseModifier, 5.0F), !((Set) vm.events.getValue()).contains(date) ? ColorUtils.copyAlpha(0.0F, AppColors.colorBackground) : selected ? AppColors.colorSecondary : AppColors.colorOnPrimary, Shapes.circle), _stateTag, 0);
            // Closes the cell column. The dot box stays in layout even at zero alpha, so every
            // cell keeps the same height.
            _stateTag.endGroup(true);
         }

         // Closes the replace group around the loop, then the days row node.
         _stateTag.endGroup(false);
         _stateTag.endGroup(true);
         // The same key rule as for the previous-week action, checked again for this slot.
         int nextWeekChanged = vmBits != 4 && ((dirty & 8) == 0 || !_stateTag.changedInstance(vm)) ? 0 : 1;
         Object nextWeek = _stateTag.rememberedValue();
         if (nextWeekChanged != 0 || nextWeek == empty) {
            nextWeek = new ActionLambda(vm, (byte) 4);
            _stateTag.updateRememberedValue(nextWeek);
         }

         ListUtils.IconAction((ClickAction) nextWeek, null, false, null, null, CalendarSlots.nextWeekIcon, _stateTag, 1572864, 62);
         // Closes the outer row node.
         _stateTag.endGroup(true);
      } else {
         _stateTag.skipToGroupEnd();
      }

      // Re-invokes with the original _rc, so a restart recomputes the change bits the same way.
      ScopeHolder scope = _stateTag.endRestartGroup();
      if (scope != null) {
         // DayLambda variant 0 holds vm and the original _rc.
         scope.block = new DayLambda(vm, _rc, (byte) 0);
      }

   }
}

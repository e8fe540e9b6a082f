/*
 * Composable body for a settings column. It renders the key status and usage notes, then either a
 * check/replace row for a saved key or a banner for connecting one. Below that come the last
 * verification message, an optional manual key field, a model picker, an access-type notice and an
 * auto-format switch. Every control reads the MutableState holders passed to the constructor, so
 * changes to them recompose this body. Each handler is stored in the composer's remembered slots
 * and rebuilt only when an instance it captures changes. Conditional sections open replace groups
 * with fixed keys, empty on the hidden side, so the slot layout stays stable.
 */
package app.core;

import app.core.ui.ReportScheduler;
import android.content.Context;

import java.util.ArrayList;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnScope;

public final class GigaChatSettingsScreen implements TernaryFunction {
   public final Context context;
   public final GoshaApp app;
   /**
    * A CoroutineScope that is passed to the verify and connect actions; a new instance forces
    * those remembered actions to be rebuilt.
    */
   public final CoroutineScope settingsStore;
   public final MutableState hasSavedKey;
   public final MutableState isVerifying;
   public final MutableState isChecking;
   /**
    * Holds null, which hides the message, or an OverviewResult whose first element is a Boolean
    * success flag and whose second is the message text.
    */
   public final MutableState verificationResult;
   public final MutableState keyText;
   /**
    * Boolean behind the manual-input link; together with the key state it decides whether the key
    * field and connect button appear.
    */
   public final MutableState isManualInput;
   public final MutableState selectedModel;
   public final MutableState accessType;
   /**
    * Holds the Boolean shown by the auto-format switch, which is written through that switch's
    * remembered saver.
    */
   public final MutableState contentPadding;

   public GigaChatSettingsScreen(Context context, GoshaApp app, CoroutineScope settingsStore, MutableState hasSavedKey, MutableState isVerifying, MutableState isChecking, MutableState verificationResult, MutableState keyText, MutableState isManualInput, MutableState selectedModel, MutableState accessType, MutableState contentPadding) {
      super();
      this.context = context;
      this.app = app;
      this.settingsStore = settingsStore;
      this.hasSavedKey = hasSavedKey;
      this.isVerifying = isVerifying;
      this.isChecking = isChecking;
      this.verificationResult = verificationResult;
      this.keyText = keyText;
      this.isManualInput = isManualInput;
      this.selectedModel = selectedModel;
      this.accessType = accessType;
      this.contentPadding = contentPadding;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // The node setters are read once into locals and reused for each of the three layout nodes
      // emitted below.
      Setter setModifier = ReportScheduler.setModifier;
      KeyHashSetter applyKeyHash = ReportScheduler.applyKeyHash;
      Setter setKeyHash = ReportScheduler.setKeyHash;
      Setter setLocals = ReportScheduler.setLocals;
      Setter setMeasurePolicy = ReportScheduler.setMeasurePolicy;
      ColumnScope scope = (ColumnScope) scopeArg;
      Editor composer = (Editor) composerArg;
      int changedValue = (Integer) changedArg;
      // When the 2 and 4 bits are both zero, the caller did not report whether the scope changed,
      // so the composer is asked and the result is 4 for changed or 2 for same; e.g. changedArg 0
      // with a changed scope yields 4.
      int changed = (changedValue & 6) == 0 ? changedValue | (composer.changed(scope) ? 4 : 2) : changedValue;

      // Mask 0x13 keeps the 1, 2 and 16 bits, and 18 means the scope is reported unchanged (2)
      // with 16 set and 1 clear; when shouldExecute returns false, the whole body is skipped.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         String status = (Boolean) this.hasSavedKey.getValue()
               ? "Ключ сохранён и зашифрован в хранилище ключей телефона."
               : "Подключите GigaChat за три простых шага.";
         long statusColor = (Boolean) this.hasSavedKey.getValue() ? ColorTokens.success : ColorTokens.textSecondary;
         LocalKey typographyKey = Locals.typography;
         // Typography is read from the composition locals for each text through the shared key.
         Text.render(status, null, statusColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131066);
         Text.render("Ключ личный: передавать его другим людям нельзя. Бесплатная квота физлица — только для личного некоммерческого использования (соглашение GigaChat, п. 2.4 и 5.3.5).", null, ColorTokens.textMuted, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).bodySmall, composer, 0, 0, 131066);
         // True only when the scope was reported or found changed, which also invalidates the
         // remembered conditions action.
         boolean scopeChanged = (changed & 0xe) == 4;
         boolean invalid = composer.changedInstance(this.context) | scopeChanged;
         Object remembered = composer.rememberedValue();
         Object empty = ComposerSlots.EMPTY;
         // This remember pattern is used throughout: the stored action is rebuilt when a captured
         // input changed, or when the slot still holds the EMPTY marker on first composition.
         if (invalid || remembered == empty) {
            remembered = new ConditionsAction(scope, this.context);
            composer.updateRememberedValue(remembered);
         }

         ClickAction openConditions = (ClickAction) remembered;
         // The default modifier is the base for every clickable or sized child in this section.
         ComposeModifier modifier = DefaultValues.INSTANCE;
         Text.render("Условия GigaChat для физлиц", Geometry.scaleBy(ListUtils.clickable(modifier, false, null, openConditions, 15), 0.0F, 2.0F, 1), ColorTokens.accent, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).labelLarge, composer, 6, 0, 131064);
         CompositeSpec nodeFactory = LayoutNodes.CONSTRUCTOR;
         // With a saved key and no verification in progress, a row with check and replace buttons
         // is shown; otherwise the connect banner is shown. Each side opens its own replace-group
         // key.
         if ((Boolean) this.hasSavedKey.getValue() && !(Boolean) this.isVerifying.getValue()) {
            composer.startReplaceGroup(-1934343619);
            // Row children are spaced 8 apart and aligned by CenterStart.
            RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, new Iterators((byte) 1)), ReportScheduler.CenterStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierUtils.materialize(composer, modifier);
            // Emit the row layout node and apply its measure policy, locals, key hash and modifier
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory; on recomposition
            // the existing node at this slot is reused.
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Updater.set(rowPolicy, setMeasurePolicy, composer);
            Updater.set(locals, setLocals, composer);
            MessageFormatter.update(keyHash, composer, setKeyHash, composer, applyKeyHash);
            Updater.set(rowModifier, setModifier, composer);
            String checkLabel = (Boolean) this.isChecking.getValue()
                  ? "Проверяем…"
                  : "Проверить подключение";
            // VerifyAction captures settingsStore and app, so a new instance of either rebuilds
            // it; variant byte 0 is used here and 1 for the retry button.
            boolean verifyChanged = composer.changedInstance(this.settingsStore) | composer.changedInstance(this.app);
            remembered = composer.rememberedValue();
            if (verifyChanged || remembered == empty) {
               remembered = new VerifyAction(this.settingsStore, this.isChecking, this.verificationResult, this.app, this.isVerifying, (byte) 0);
               composer.updateRememberedValue(remembered);
            }

            Buttons.secondary(checkLabel, (ClickAction) remembered, null, false, composer, 0, 12);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
               // No inputs are compared, so this action is created once with the first isVerifying
               // holder and kept for the life of the slot.
               remembered = new ReplaceKeyAction(this.isVerifying, (byte) 27);
               composer.updateRememberedValue(remembered);
            }

            Buttons.secondary("Заменить ключ", (ClickAction) remembered, null, false, composer, 54, 12);
            // endGroup(true) closes the row node and must come before endGroup(false), which
            // closes this branch's replace group.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1934494930);
            // SettingsContent is rebuilt when app, context or settingsStore changes; it also
            // captures the key, checking, result and verifying states.
            boolean contentChanged = composer.changedInstance(this.app) | composer.changedInstance(this.context) | composer.changedInstance(this.settingsStore);
            remembered = composer.rememberedValue();
            if (contentChanged || remembered == empty) {
               remembered = new SettingsContent(this.context, this.app, this.isChecking, this.verificationResult, this.keyText, this.hasSavedKey, this.isVerifying, this.settingsStore);
               composer.updateRememberedValue(remembered);
            }

            StatusBanner.render(0, (ClickAction) remembered, composer, (Boolean) this.isChecking.getValue());
            composer.endGroup(false);
         }

         OverviewResult result = (OverviewResult) this.verificationResult.getValue();
         if (result == null) {
            composer.startReplaceGroup(-1934034643);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1934034642);
            // The first element chooses success or error color; the second is the text shown.
            boolean success = (Boolean) result.first;
            Text.render((String) result.second, null, success ? ColorTokens.success : ColorTokens.error, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).bodyMedium, composer, 0, 0, 131066);
            // Retry appears only after a failure while a saved key is being verified; e.g. a
            // failed result with hasSavedKey false shows the message but no button.
            if (!success && (Boolean) this.hasSavedKey.getValue() && (Boolean) this.isVerifying.getValue()) {
               composer.startReplaceGroup(-24838795);
               boolean retryChanged = composer.changedInstance(this.settingsStore) | composer.changedInstance(this.app);
               remembered = composer.rememberedValue();
               if (retryChanged || remembered == empty) {
                  remembered = new VerifyAction(this.settingsStore, this.isChecking, this.verificationResult, this.app, this.isVerifying, (byte) 1);
                  composer.updateRememberedValue(remembered);
               }

               Buttons.secondary("Повторить проверку сохранённого ключа", (ClickAction) remembered, null, false, composer, 6, 12);
            } else {
               // This empty alternative group keeps the nesting equal, so the two endGroup calls
               // below close the inner group and then the outer group.
               composer.startReplaceGroup(-769937295);
            }

            composer.endGroup(false);
            composer.endGroup(false);
         }

         // This is the same condition as the key row above, so the manual-input link is hidden
         // while a saved key is in place and not being verified.
         if ((Boolean) this.hasSavedKey.getValue() && !(Boolean) this.isVerifying.getValue()) {
            composer.startReplaceGroup(-1933422020);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1933726657);
            String toggleLabel = (Boolean) this.isManualInput.getValue()
                  ? "Скрыть ручной ввод"
                  : "Ввести ключ вручную";
            remembered = composer.rememberedValue();
            if (remembered == empty) {
               // Created once around isManualInput; variant byte 28 is used here versus 27 for the
               // replace-key button.
               remembered = new ReplaceKeyAction(this.isManualInput, (byte) 28);
               composer.updateRememberedValue(remembered);
            }

            Modifier toggleModifier = Geometry.scaleBy(ListUtils.clickable(modifier, false, null, (ClickAction) remembered, 15), 0.0F, 4.0F, 1);
            Text.render(toggleLabel, toggleModifier, ColorTokens.textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).labelLarge, composer, 0, 0, 131064);
            composer.endGroup(false);
         }

         // This is the complement of the key-row condition, combined with the manual flag; e.g. a
         // saved key, not verifying, with manual input on shows no field.
         if ((Boolean) this.isManualInput.getValue() && (!(Boolean) this.hasSavedKey.getValue() || (Boolean) this.isVerifying.getValue())) {
            composer.startReplaceGroup(-1933352208);
            String key = (String) this.keyText.getValue();
            Modifier fieldModifier = Sizes.fillMaxWidth(modifier, 1.0F);
            TextFieldStyle fieldStyle = new TextFieldStyle();
            RoundedShape fieldShape = Shapes.rounded(12.0F);
            FieldColors fieldColors = Buttons.buttonColors(composer);
            remembered = composer.rememberedValue();
            if (remembered == empty) {
               // Remembered once around keyText; the field passes its edits to this consumer.
               remembered = new TextStateSetter(this.keyText, (byte) 28);
               composer.updateRememberedValue(remembered);
            }

            FileEntryCounter.textField(key, (Consumer) remembered, fieldModifier, false, null, SpringFactory.inputLabel, null, null, null, false, fieldStyle, null, null, true, 0, 0, fieldShape, fieldColors, composer, 1573296, 12582912, 1949624);
            boolean connectChanged = composer.changedInstance(this.app) | composer.changedInstance(this.context) | composer.changedInstance(this.settingsStore);
            remembered = composer.rememberedValue();
            if (connectChanged || remembered == empty) {
               remembered = new SettingsContent(this.keyText, this.app, this.context, this.isChecking, this.verificationResult, this.hasSavedKey, this.isVerifying, this.settingsStore);
               composer.updateRememberedValue(remembered);
            }

            // Connect is enabled only when the key is not blank and no check is running; e.g. a
            // key of only spaces disables it.
            Buttons.primary("Подключить", (ClickAction) remembered, null, !StringUtils.isBlank((String) this.keyText.getValue()) && !(Boolean) this.isChecking.getValue(), composer, 6, 4);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1932848644);
            composer.endGroup(false);
         }

         SectionControls.sectionTitle("Модель", composer, 6);
         Iterable models = AppSettings.models;
         ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(models, 10));
         for (String model : (Iterable<String>) models) {
            // A model with no entry in modelTitles is shown by its raw id.
            String title = (String) AppSettings.modelTitles.get(model);
            if (title == null) {
               title = model;
            }

            // Each option pairs the model id, as first, with its display title, as second.
            options.add(new OverviewResult(model, title));
         }

         String selected = (String) this.selectedModel.getValue();
         boolean pickChanged = composer.changedInstance(this.app);
         remembered = composer.rememberedValue();
         if (pickChanged || remembered == empty) {
            // Rebuilt only when app changes; variant byte 4 is used here and 2 for the auto-format
            // switch saver.
            remembered = new GigaChatOptionSaver(this.app, this.selectedModel, (byte) 4);
            composer.updateRememberedValue(remembered);
         }

         SectionControls.choiceList(options, selected, (Consumer) remembered, composer, 0);
         // The extra note appears only for an exact match of the Ultra model id; any other
         // selection gets an empty group.
         if (Comparisons.areEqual((String) this.selectedModel.getValue(), "GigaChat-3-Ultra")) {
            composer.startReplaceGroup(-1863457512);
            Text.render("Ultra — новая модель Сбера, бесплатно для физлиц (Freemium), экспериментально. Голос и скриншоты обрабатывает Max. Если Ultra не справится, ответит Max — референт предупредит.", null, ColorTokens.textSecondary, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(Locals.typography)).bodySmall, composer, 0, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1932313956);
            composer.endGroup(false);
         }

         // Any access type other than the personal one shows the current type and a restore
         // button; the personal value yields an empty group.
         if (!Comparisons.areEqual((String) this.accessType.getValue(), "GIGACHAT_API_PERS")) {
            composer.startReplaceGroup(-1932043822);
            Text.render(StringUtils.concat("Тип доступа: ", (String) this.accessType.getValue()), null, ColorTokens.textMuted, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(Locals.typography)).bodySmall, composer, 0, 0, 131066);
            boolean restoreChanged = composer.changedInstance(this.app);
            remembered = composer.rememberedValue();
            if (restoreChanged || remembered == empty) {
               remembered = new RestoreAction(this.app, this.accessType, (byte) 2);
               composer.updateRememberedValue(remembered);
            }

            Buttons.secondary("Вернуть доступ для физлиц", (ClickAction) remembered, null, false, composer, 6, 12);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1931726692);
            composer.endGroup(false);
         }

         VerticalBias rowAlignment = ReportScheduler.centerVertically;
         RowPolicy switchRowPolicy = RowLayouts.measurePolicy(Arrangements.start, rowAlignment, composer, 48);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap rowLocals = composer.currentCompositionLocalMap();
         Modifier switchRowModifier = ModifierUtils.materialize(composer, modifier);
         // Emit the row holding the auto-format texts and the switch
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Updater.set(switchRowPolicy, setMeasurePolicy, composer);
         Updater.set(rowLocals, setLocals, composer);
         MessageFormatter.update(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
         Updater.set(switchRowModifier, setModifier, composer);
         // Gives the text column weight 1 with fill, so it takes the width the switch leaves.
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, ReportScheduler.Top, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = ModifierUtils.materialize(composer, weight);
         // Emit the weighted column with the title and description
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Updater.set(columnPolicy, setMeasurePolicy, composer);
         Updater.set(columnLocals, setLocals, composer);
         MessageFormatter.update(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
         Updater.set(columnModifier, setModifier, composer);
         long titleColor = ColorTokens.textPrimary;
         LocalKey switchTypographyKey = Locals.typography;
         Text.render("Оформлять заметки автоматически", null, titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(switchTypographyKey)).titleMedium, composer, 6, 0, 131066);
         long subtitleColor = ColorTokens.textSecondary;
         Text.render("Заголовок, списки и чек-листы через GigaChat", null, subtitleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(switchTypographyKey)).bodySmall, composer, 6, 0, 131066);
         // Closes the column node; the switch is then emitted as its sibling inside the row.
         composer.endGroup(true);
         boolean autoFormat = (Boolean) this.contentPadding.getValue();
         boolean switchChanged = composer.changedInstance(this.app);
         remembered = composer.rememberedValue();
         if (switchChanged || remembered == empty) {
            remembered = new GigaChatOptionSaver(this.app, this.contentPadding, (byte) 2);
            composer.updateRememberedValue(remembered);
         }

         // The subtitle color is reused as the third color argument of the switch colors.
         Switch.render(autoFormat, (Consumer) remembered, null, false, Updater.switchColors(ColorTokens.accentContent, ColorTokens.accent, subtitleColor, ColorTokens.background, ColorTokens.border, composer), composer, 0);
         composer.endGroup(true);
      } else {
         // Skipping keeps the remembered actions and emitted nodes from the previous composition.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}

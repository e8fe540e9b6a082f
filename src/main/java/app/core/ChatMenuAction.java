/*
 * Bundles many unrelated two-argument callbacks into one class, choosing the behaviour from a byte
 * fixed at construction. Opcodes 0, 1 and 3 to 5 store the second argument, or its value field,
 * into a field of the first. Opcodes 2, 6, 7 and 8 build text. Every other opcode treats the first
 * argument as an Editor and the second as an Integer of change bits, and either emits one piece of
 * UI or skips its group. Callers must pass arguments whose runtime types match the chosen opcode,
 * or the casts in f throw ClassCastException.
 */
package app.core;

import app.core.ui.ReportScheduler;
import app.core.TypographyStyles;
import app.core.ee0;
import app.core.LocalTypeScale;
import app.core.UnitValue;
import app.core.ComposerLocalMap;
import app.core.tw;
import app.core.ColumnLayoutPolicy;
import app.core.TextStyleValue;
import app.core.w71;
import app.core.Lambda2;

public final class ChatMenuAction implements Lambda2 {
    /**
     * Selects the branch of f and is final, so one instance always performs the same action. Any
     * byte outside 0 to 28, including negative ones, falls to the default branch.
     */
    public final byte opcode;

    public ChatMenuAction(byte opcode) {
        this.opcode = opcode;
    }

    /**
     * Each branch casts arg0 and arg1 to the types it needs, so a mismatched pair throws
     * ClassCastException before any field is written. Side-effect branches return
     * UnitValue.INSTANCE, while the text branches return a String or the StringBuilder.
     */
    @Override
    public final Object f(Object arg0, Object arg1) {
        byte opcode = this.opcode;
        // Always false, so each "? true : z" below reduces to the comparison it guards. Cases 23
        // and 27 write that comparison directly and behave the same.
        boolean z = false;
        Object unit = UnitValue.INSTANCE;
        switch (opcode) {
            case 0: {
                ((app.core.ChatState) arg0).model = (app.core.ChatModel) arg1;
                return unit;
            }
            case 1: {
                ((app.core.ChatState) arg0).draft = (app.core.ChatDraft) arg1;
                return unit;
            }
            case 2: {
                ((Integer) arg0).getClass();
                app.core.CalendarEvent calendarEvent = (app.core.CalendarEvent) arg1;
                calendarEvent.getClass();
                // Joins start and end with a hyphen, so a start of 9 and an end of 17 give "9-17".
                return calendarEvent.start + "-" + calendarEvent.end;
            }
            case 3: {
                ((app.core.ChatOptions) arg0).model = (app.core.ChatModel) arg1;
                return unit;
            }
            case 4: {
                ((app.core.ChatOptions) arg0).enabled = ((app.core.Toggle) arg1).value;
                return unit;
            }
            case 5: {
                ((app.core.ChatOptions) arg0).level = ((app.core.Level) arg1).value;
                return unit;
            }
            case 6: {
                String objectNotNull = (String) arg0;
                app.core.Value value = (app.core.Value) arg1;
                objectNotNull.getClass();
                value.getClass();
                // Fold step for a comma-separated list. An empty accumulator yields only the
                // value, so "" with A gives "A", then "A" with B gives "A, B", and the result
                // never starts with a separator.
                return objectNotNull.length() == 0 ? value.toString() : objectNotNull + ", " + value;
            }
            case 7: {
                String objectNotNull = (String) arg0;
                app.core.ItemDescriptor itemDescriptor = (app.core.ItemDescriptor) arg1;
                // Same join as case 6, applied to ItemDescriptor values.
                return objectNotNull.length() == 0 ? itemDescriptor.toString() : objectNotNull + ", " + itemDescriptor;
            }
            case 8: {
                StringBuilder sb = (StringBuilder) arg0;
                ListElement element = (ListElement) arg1;
                // The separator is added only once the builder is longer than one character. A
                // one-character prefix such as "[" therefore takes the first element bare: "[",
                // then "[a", then "[a, b". An empty builder also gets no separator before its
                // first element.
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(element);
            }
            case 9: {
                app.core.Editor editor = (app.core.Editor) arg0;
                // Passes bit 0 of the Integer, and whether its low two bits differ from 2, to
                // shouldExecute. For example, 2 passes 0 and false, while 3 passes 1 and true.
                // When shouldExecute returns false, the group is skipped with skipToGroupEnd and
                // nothing is emitted. Cases 10 to 28 and the default use this same gate.
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the "Code" label with default colour and style.
                    ActionButtons.create("Код", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Shows the "New discussion" entry with the new-chat icon in the primary text
                    // colour.
                    Dialogs.show(AppIcons.newChatIcon(), "Новое обсуждение", null, AppColors.primaryText, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the "Copy" label in the secondary text colour. Cases 12 and 13
                    // differ only in text: "Share" and "Save as note".
                    ActionButtons.create("Копировать", null, AppColors.secondaryText, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ActionButtons.create("Поделиться", null, AppColors.secondaryText, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ActionButtons.create("Сохранить заметкой", null, AppColors.secondaryText, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the task-export label in the accent colour.
                    ActionButtons.create("Задача в Битрикс24", null, AppColors.accent, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262138);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Shows the "To the referent" entry with the referent navigation icon in the
                    // accent colour.
                    Dialogs.show(NavigationIcons.referent(), "К референту", null, AppColors.accent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Shows the attach-screenshot-or-file entry with the attachments icon.
                    Dialogs.show(Streams.attachments(), "Приложить скриншот или файл", null, AppColors.primaryText, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the "What shall we discuss?" prompt with default colour and style.
                    ActionButtons.create("Что обсудим?", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Shows the "Send" entry in the onAccent colour.
                    Dialogs.show(Sharing.target(), "Отправить", null, AppColors.onAccent, editor, 48, 4);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // The style is field g of the value the editor supplies for LocalTypeScale.a, read during
                    // this call.
                    TextStyleValue textStyle = ((TypographyStyles) editor.consume(LocalTypeScale.a)).g;
                    ActionButtons.create("Посоветоваться", null, AppColors.accent, 0, 0, null, null, 0, 0, false, 0, 0, textStyle, editor, 6, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders a long notice about key token usage and the limited free quota. It
                    // is styled with field k of the type scale instead of g as in case 19, and it
                    // passes 0 instead of 6 before the trailing flags.
                    ActionButtons.create("Здесь можно обсудить идею, заметку или скриншот. Ответы развёрнутые, поэтому расходуют токены вашего ключа GigaChat быстрее обычного чата. Бесплатная квота Сбера ограничена — следите за ней в кабинете Сбера.", null, AppColors.secondaryText, 0, 0, null, null, 0, 0, false, 0, 0, ((TypographyStyles) editor.consume(LocalTypeScale.a)).k, editor, 0, 0, 131066);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Column node holding the header label and the task title
                    ColumnLayoutPolicy measurePolicy = tw.a(Arrangements.top, ReportScheduler.startAlignment, editor, 0);
                    // Folds the 64-bit composite key into an int by XOR-ing its high and low
                    // halves, so 0x100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(editor.compositeKeyHash);
                    ComposerLocalMap locals = editor.currentLocals();
                    // Locals and the wrapped modifier are read before startNode, so they come from
                    // the enclosing scope rather than from the new node.
                    UiModifier modifier = AppComposables.rememberWrapped(editor, DefaultValues.NONE);
                    Diagnostics.DEFAULT.getClass();
                    editor.startNode();
                    // inserting chooses between building a fresh node from w71.T and reusing the
                    // current one. Either way, the updates that follow target that node.
                    if (editor.inserting) {
                        editor.createNode(w71.T);
                    } else {
                        editor.useNode();
                    }
                    // These updates come after the node is started or reused. They run in this
                    // order: measure policy, locals, key hash, an init step, then modifier.
                    ee0.R(measurePolicy, ReportScheduler.measurePolicyUpdate, editor);
                    ee0.R(locals, ReportScheduler.localsUpdate, editor);
                    ee0.R(hashCode, ReportScheduler.keyHashUpdate, editor);
                    ee0.N(editor, ReportScheduler.nodeInit);
                    ee0.R(modifier, ReportScheduler.modifierUpdate, editor);
                    // Everything emitted between startNode and end(true) nests inside this column:
                    // a header label, then the "Task" title in the g style.
                    Labels.text("Битрикс24 · Бэклог СУП", null, editor, 6);
                    TextStyleValue textStyle = ((TypographyStyles) editor.consume(LocalTypeScale.a)).g;
                    ActionButtons.create("Задача", null, AppColors.accent, 0, 0, null, null, 0, 0, false, 0, 0, textStyle, editor, 6, 0, 131066);
                    // Closes the node opened by startNode above, keeping start and end paired.
                    editor.end(true);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the "Title" label. Case 25 renders "Description" the same way.
                    ActionButtons.create("Название", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    ActionButtons.create("Описание", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (!editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Renders the whole content through VoiceScreens.InboxButton, passing 0 as its
                    // first argument.
                    VoiceScreens.InboxButton(0, editor);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Renders the same "Title" label as case 24.
                    ActionButtons.create("Название", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                app.core.Editor editor = (app.core.Editor) arg0;
                int intValue = ((Integer) arg1).intValue();
                if (editor.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    // Reached for opcode 29 and above and for every negative byte. It renders the
                    // "Time" label.
                    ActionButtons.create("Время", null, 0, 0, 0, null, null, 0, 0, false, 0, 0, null, editor, 6, 0, 262142);
                } else {
                    editor.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

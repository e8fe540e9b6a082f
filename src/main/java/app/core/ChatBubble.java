/*
 * Renders one chat message as a composable lambda taking a modifier, an editor and changed bits.
 * Both modes first merge the modifier's change into those bits and skip the whole group when the
 * editor allows it. Mode 0 emits a width-capped Text on the surface colour. The other mode opens a
 * layout node by hand, sets its properties and emits the Markdown text inside it before closing
 * the node. Every call returns Unit, whether it drew or skipped.
 */
package app.core;

import app.core.ui.ReportScheduler;
import kotlin.Unit;

/**
 * Mode 0 draws content as a LabelContent bubble. Other modes draw it as a Notice rendered in
 * Markdown. The wrong content type fails the cast.
 */
public final class ChatBubble implements TernaryFunction {
    public final SlotContent content;
    public final byte mode;

    public ChatBubble(SlotContent content, byte mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object modifier, Object editor, Object changed) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SlotContent content = this.content;
        switch(mode){
            case 0:{
                int changedBits = (int)changed;
                UiModifier modifierVal = (UiModifier)modifier;
                Editor editorVal = (Editor)editor;
                // getClass() throws at once if modifier is null.
                modifierVal.getClass();
                int bitValue = 2;
                // Without modifier bits under mask 6, ask the editor: 4 if changed, 2 if not.
                if((changedBits & 6) == 0){
                    if(editorVal.changed(modifierVal)){
                        bitValue = 4;
                    }
                    changedBits |= bitValue;
                }
                // Skippable only when bits under 19 equal 18. For example, 18 may skip, but 20
                // (modifier changed) recomposes.
                if(!editorVal.shouldRecompose(changedBits&1, (changedBits & 19) != 18)){
                    editorVal.skipToGroupEnd();
                }
                else{
                    // Because the cast happens only here, mode 0 with a Notice fails just when the
                    // group actually recomposes, not when it is skipped.
                    LabelContent label = (LabelContent)content;
                    // Labels marked fromVoice get a fixed prefix.
                    String displayText = Strings.prefixWith(label.fromVoice ? "\uD83C\uDF99 " : "", label.text);

                    // The width is capped at 300 with the surface colour and Insets.of(16, 16, 4,
                    // 16), and the result is then padded by 14 and 10.
                    UiModifier bubbleModifier = Dimens.withBackground(Sizing.maxWidth(modifierVal, 300.0F), Palette.surface, Insets.of(16, 16, 4, 16));
                    bubbleModifier = Geometry.padding(bubbleModifier, 14, 10);
                    // The local is cast, so LocalTypography.key must hold a Typography; bodyLarge
                    // styles the text.
                    Typography typography = (Typography)editorVal.get(LocalTypography.key);

                    TextComposables.text(displayText, bubbleModifier, Palette.outlineVariant, 0, 0, null, null, 0, 0, false, 0, 0, typography.bodyLarge, editorVal, 0, 0, 0x1fff8);
                }

                return unit;
            }
            default:{
                // Same changed-bit merge and skip test as mode 0, with the same masks.
                int changedBits = (int)changed;
                UiModifier modifierVal = (UiModifier)modifier;
                Editor editorVal = (Editor)editor;
                modifierVal.getClass();
                int bitValue = 2;
                if((changedBits & 6) == 0){
                    if(editorVal.changed(modifierVal)){
                        bitValue = 4;
                    }
                    changedBits |= bitValue;
                }
                if(!editorVal.shouldRecompose(changedBits&1, (changedBits&19)!=18)){
                    editorVal.skipToGroupEnd();
                }
                else{
                    // Capped at 310 with the outline background, then given a one-unit onSurface
                    // border with the same Insets.of(4, 16, 16, 16), then padded.
                    UiModifier toolModifier = Dimens.withBackground(Sizing.maxWidth(modifierVal, 310.0F), Palette.outline, Insets.of(4,16,16,16));
                    toolModifier = Geometry.border(toolModifier, 1, Palette.onSurface, Insets.of(4,16,16,16));
                    toolModifier = Geometry.padding(toolModifier, 14, 10);
                    // Everything the node needs is gathered before startNode: a measure policy, a
                    // key from the editor's contextId, the current locals and a remembered
                    // modifier.
                    Layer layer = BoxContainers.measurePolicy(ReportScheduler.TopStart, false);
                    // Long.hashCode XORs the two 32-bit halves, so contextId 0x1_0000_0002 gives 1
                    // ^ 2 = 3.
                    int compositeKey = Long.hashCode(editorVal.contextId);
                    LocalsMap locals = editorVal.constraints();

                    UiModifier modifiedModifier = AppComposables.rememberWrapped(editorVal, toolModifier);
                    // Reading UiNodes.COMPANION initialises UiNodes if needed; the getClass result
                    // is discarded.
                    UiNodes.COMPANION.getClass();

                    // startNode must pair with endNode(true). The node is created while inserting
                    // and reused otherwise.
                    editorVal.startNode();
                    if(editorVal.inserting){
                        editorVal.createNode(LayoutConstants.NODE_FACTORY);
                    }
                    else{
                        editorVal.useNode();
                    }

                    // Node properties are set in this order before the Markdown content is
                    // emitted.
                    CoroutineUtils.set(layer, ReportScheduler.KindTwoValue, editorVal);
                    CoroutineUtils.set(locals, ReportScheduler.KindOneValue, editorVal);
                    CoroutineUtils.set(compositeKey, ReportScheduler.KindThreeValue, editorVal);
                    CoroutineUtils.ensure(editorVal, ReportScheduler.KindTen);
                    CoroutineUtils.set(modifiedModifier, ReportScheduler.KindZero, editorVal);
                    // Because the cast happens here, mode 1 with a LabelContent throws inside the
                    // open node, after startNode and before endNode.
                    Notice notice = (Notice)content;
                    MarkdownRenderer.Markdown(notice.text, null, 0, 0, null, editorVal, 0, 0x1e);
                    editorVal.endNode(true);
                }
                return unit;
            }
        }
    }
}

// The persona page's character row click (ComposeLambda 23, kind 19): the character becomes the form's choice and the coming-soon note is cleared.
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class SelectAction implements ClickAction {
    public final ViewModel vm;
    public final PersonaCharacter stage;
    public final MutableState showComingSoonFor;

    public SelectAction(ViewModel vm, PersonaCharacter stage, MutableState showComingSoonFor, byte kind) {
        this.vm = vm;
        this.stage = stage;
        this.showComingSoonFor = showComingSoonFor;
    }

    @Override
    public Object run() {
        // Two state writes, so any composable reading either the selected stage or the note
        // recomposes.
        vm.selectedStage.setValue(stage);
        // Null stands for no note, so a coming-soon note left open by an earlier tap closes when
        // another character is picked.
        showComingSoonFor.setValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a composable's arguments and calls it again on demand. A constructor captures up to three
 * objects, an int and a kind. invoke switches on that kind, casts the captured objects to the
 * callee's parameter types and calls the callee with the composer it was given. The int usually
 * becomes change bits through ChangeFlags.update, while kinds 5 and 7 pass it on as a plain
 * argument. The fields are final, so one instance can be invoked any number of times with the same
 * arguments.
 */
package app.core;

/**
 * One callback type for several call shapes. kind picks which composable invoke calls and how
 * target, second, first and third are cast.
 */
public final class ComponentRestart implements TwoArgFunction {
   /**
    * Decides the branch invoke takes; it must agree with the stored objects, since nothing checks
    * them at construction.
    */
   public final byte kind;
   public final Object target;
   public final Object second;
   public final Object first;
   /**
    * Change bits for most kinds, ORed with 1 before ChangeFlags.update; for kinds 5 and 7 it is an
    * ordinary int argument.
    */
   public final int third;

   /**
    * These overloads fix kinds 2, 3, 7 and 5; any other kind goes through the general constructor.
    */
   public ComponentRestart(FieldModel target, ObservableValue second, ComposableBlock first, int third) {
      // Kind 2 restarts Fields.field: target is the model, second the observable value and first
      // the content.
      this.kind = 2;
      this.target = target;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   /**
    * kind is taken as given; values outside 0 to 12 fall to the default branch in invoke.
    */
   public ComponentRestart(Object target, Object second, Object first, int third, byte kind) {
      this.kind = kind;
      this.target = target;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   public ComponentRestart(ComposableBlock first, Object target, Object second, int third) {
      // Kind 3 calls the stored content block itself, with target and second as its two
      // parameters.
      this.kind = 3;
      this.first = first;
      this.target = target;
      this.second = second;
      this.third = third;
   }

   public ComponentRestart(MenuModel target, Object second, int third, Object first, int flags) {
      // Kind 7 stores the menu item's extra arguments for Menus.menuItem; the model is the target.
      this.kind = 7;
      this.target = target;
      this.second = second;
      this.third = third;
      this.first = first;
   }

   public ComponentRestart(ElementModifier target, int third, Callback second, DialogStyle first, int flags) {
      // Kind 5 keeps third as the dialog's own int, which goes straight to Dialogs.dialog instead
      // of becoming change bits.
      this.kind = 5;
      this.target = target;
      this.third = third;
      this.second = second;
      this.first = first;
   }

/**
 * composerArg must be an Editor and changedArg an Integer, otherwise the casts throw before any
 * composable runs.
 */
@Override
public final Object invoke(Object composerArg, Object changedArg) {
   // Fields are copied to locals. The casts below throw ClassCastException if the kind does not
   // match how the object was built.
   byte kind = this.kind;
   int third = this.third;
   Object first = this.first;
   Object second = this.second;
   Object done = Done.INSTANCE;
   Object target = this.target;

   switch (kind) {
      // Kind 0 restarts Containers.container. With third 6, update receives 7; with third 7 it
      // also receives 7, since bit 0 is already set.
      case 0: {
         ContainerScope scope = (ContainerScope) target;
         ContainerStyle style = (ContainerStyle) second;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         // The incoming change value is unboxed but otherwise ignored; third | 1 sets bit 0 before
         // ChangeFlags.update.
         Containers.container(scope, style, content, composer, ChangeFlags.update(third | 1));

         // Every branch returns Done.INSTANCE.
         return done;
      }

      // Kind 1 draws a card: the modifier comes from target, the style from second and the content
      // from first.
      case 1: {
         ElementModifier modifier = (ElementModifier) target;
         CardStyle style = (CardStyle) second;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Layouts.card(modifier, style, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      case 2: {
         FieldModel model = (FieldModel) target;
         ObservableValue value = (ObservableValue) second;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Fields.field(model, value, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // target and second are not cast, since the block takes plain objects; were update(third) to
      // return 4, the block would receive 5.
      case 3: {
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         // Here bit 0 is set after update, not before as in the other kinds.
         content.call(target, second, composer, ChangeFlags.update(third) | 1);

         return done;
      }

      // Kind 4 draws a chip; here second is the modifier, not a style.
      case 4: {
         ChipModel model = (ChipModel) target;
         ElementModifier modifier = (ElementModifier) second;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Chips.chip(model, modifier, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      case 5: {
         ElementModifier modifier = (ElementModifier) target;
         Callback callback = (Callback) second;
         DialogStyle style = (DialogStyle) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         // Passes the stored third as a plain argument and a fixed 7 to update, instead of flags
         // derived from third.
         Dialogs.dialog(modifier, this.third, callback, style, composer, ChangeFlags.update(7));

         return done;
      }

      // Kind 6 draws a toggle whose action comes from first as a ClickAction.
      case 6: {
         ToggleModel model = (ToggleModel) target;
         ToggleStyle style = (ToggleStyle) second;
         ClickAction action = (ClickAction) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Toggles.toggle(model, style, action, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // Only target is cast; second and first reach menuItem as plain objects read from the
      // fields.
      case 7: {
         MenuModel model = (MenuModel) target;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         // The model's fields are passed directly with update(1), and third is an ordinary
         // argument here.
         Menus.menuItem(model, this.second, this.third, this.first, composer, ChangeFlags.update(1));

         return done;
      }

      // Kind 8 hands drawing to the stored SlotHost, with second passed uncast as its key.
      case 8: {
         SlotHost host = (SlotHost) target;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         host.place(second, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // Kind 9 draws a menu from its state, style and callback.
      case 9: {
         MenuState state = (MenuState) target;
         MenuStyle style = (MenuStyle) second;
         Callback callback = (Callback) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Menus.menu(state, style, callback, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // Kind 10 works like kind 8, through a SlotProvider.
      case 10: {
         SlotProvider provider = (SlotProvider) target;
         ComposableBlock content = (ComposableBlock) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         provider.provide(second, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // Kind 11 draws tabs; its content is a TwoArgFunction rather than a ComposableBlock.
      case 11: {
         TabModel model = (TabModel) target;
         ElementModifier modifier = (ElementModifier) second;
         TwoArgFunction content = (TwoArgFunction) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         Layouts.tabs(model, modifier, content, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // Kind 12 reverses the usual order: second is the click action and first the modifier.
      case 12: {
         AccountState account = (AccountState) target;
         ClickAction action = (ClickAction) second;
         ElementModifier modifier = (ElementModifier) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         AccountViews.accountRow(account, action, modifier, composer, ChangeFlags.update(third | 1));

         return done;
      }

      // The default branch covers kind 13 and any other value not listed above.
      default: {
         // second must be an Object array; a kind outside 0 to 12 that was built from other
         // objects fails at these casts.
         ProviderHost host = (ProviderHost) target;
         Object[] values = (Object[]) second;
         Callback callback = (Callback) first;
         Editor composer = (Editor) composerArg;
         ((Integer) changedArg).intValue();
         host.provideAll(values, callback, composer, ChangeFlags.update(third | 1));

         return done;
      }
   }
}
}

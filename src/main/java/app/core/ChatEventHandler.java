/*
 * Reacts to one incoming value on the shared chat view model, with the branch picked by the kind
 * byte set at construction. Kind 0 takes a task result and adds a prefixed notice only when it
 * succeeded. Kind 1 appends a list of items. Any other kind turns a raw string into a
 * title-and-body preview. Every branch returns Unit, except when the text has no lines, where it
 * logs and returns null.
 */
package app.core;

import java.util.List;
import kotlin.Unit;

public final class ChatEventHandler implements Consumer {
   public final byte kind;
   public final ChatViewModel session;

   public ChatEventHandler(ChatViewModel session, byte kind) {
      this.kind = kind;
      this.session = session;
   }

   @Override
   public final Object handle(Object input) {
      byte kind = this.kind;
      Unit result = Unit.INSTANCE;
      ChatViewModel session = this.session;
      switch(kind) {
      case 0:
         TaskResult event = (TaskResult)input;
         event.getClass();
         if (event.ok) {
            String text = event.text;
            text.getClass();
            SnapshotStateList notices = session.notices;
            long id = session.nextId();
            StringBuilder builder = new StringBuilder();
            builder.append("⬠ ");
            builder.append(text);
            String line = builder.toString();
            notices.add(new Notice(id, line));
         }

         return result;
      case 1:
         List items = (List)input;
         items.getClass();
         // Empty lists are skipped, so appendAll is never called with nothing to add.
         if (!items.isEmpty()) {
            session.appendAll(items);
         }

         return result;
      default:
         String raw = (String)input;
         raw.getClass();
         String normalized = TextNormalizer.normalize(raw);
         normalized.getClass();
         LineIterator lines = new LineIterator(normalized);
         // The first line, cut to 120 characters, becomes the title.
         if (lines.hasNext()) {
            String title = StringUtils.take((String)lines.next(), 120);
            // The body is normalized again from the whole raw input, so it keeps every line while
            // the title keeps only the first.
            String body = TextNormalizer.normalize(raw);
            kotlin.Pair preview = new kotlin.Pair(title, body);
            session.preview.setValue(preview);
         } else {
            Logger.error("Sequence is empty.");
            // Null instead of Unit is the only result that differs when no preview was set.
            result = null;
         }

         return result;
      }
   }
}

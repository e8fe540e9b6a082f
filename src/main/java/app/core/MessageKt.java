/*
 * Helpers for chat messages held as JSON objects. They read text from a message or element, build
 * a message from role, content, an optional name and attachments, and swap certain model names for
 * others. Reads fall back to an empty string or null instead of throwing when a field is missing
 * or is not a primitive.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class MessageKt {
   /**
    * Returns the text of the content field, or an empty string when the field is absent or is an
    * array or object.
    */
   public static final String contentOf(JsonObject message) {
      message.getClass();
      Object content = message.get("content");
      JsonPrimitive text;
      if (content instanceof JsonPrimitive) {
         text = (JsonPrimitive)content;
      } else {
         text = null;
      }

      String value;
      if (text != null) {
         value = text.getContent();
      } else {
         value = null;
      }

      String result;
      if (value == null) {
         result = "";
      } else {
         result = value;
      }

      return result;
   }

   /**
    * Bit value 4 in mask resets name to null and bit value 8 resets attachments to an empty list,
    * whatever was passed. For example, mask 12 drops both, so only role and content are written.
    */
   public static final JsonObject buildMessage(MessageKt owner, String role, String content, String name, List attachments, int mask) {
      if ((mask & 4) != 0) {
         name = null;
      }

      if ((mask & 8) != 0) {
         attachments = EmptyList.INSTANCE;
      }

      owner.getClass();
      content.getClass();
      // An insertion-ordered map keeps the keys in the order role, content, name, attachments in
      // the built object.
      LinkedHashMap fields = new LinkedHashMap();
      JsonElement previousRole = (JsonElement)MessageFormatter.put(role, fields, "role");
      JsonElement previousContent = (JsonElement)MessageFormatter.put(content, fields, "content");
      if (name != null) {
         JsonElement previousName = (JsonElement)MessageFormatter.put(name, fields, "name");
      }

      // An empty attachment list leaves the key out entirely instead of writing an empty array.
      if (!attachments.isEmpty()) {
         Iterable items = (Iterable)attachments;
         ArrayList elements = new ArrayList(LinkedHashMapEntryList.sizeOrDefault(items, 10));
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            String item = (String)iterator.next();
            // Each attachment string becomes its own JSON element, in list order.
            elements.add(MessageMapper.ofString(item));
         }

         JsonElement previousAttachments = (JsonElement)fields.put("attachments", new JsonArray(elements));
      }

      return new JsonObject(fields);
   }

   // Replaces selected model names with their substitutes.
   public static final String normalizeModel(String model) {
      // Names must match exactly, including case. Any other value, each substitute included, comes
      // back unchanged, so applying this twice gives the same result as once.
      if (model.equals("GigaChat-2")) {
         return "GigaChat-2-Pro";
      } else {
         return model.equals("GigaChat-3-Ultra") ? "GigaChat-2-Max" : model;
      }
   }

   // A non-string primitive spelled "null" yields no text.
   public static final String textOf(JsonElement element) {
      JsonPrimitive text;
      if (element instanceof JsonPrimitive) {
         text = (JsonPrimitive)element;
      } else {
         text = null;
      }

      if (text != null) {
         JsonPrimitive checked;
         // A quoted string "null" still returns its text. Only the unquoted JSON null literal is
         // filtered out, so callers get null both for it and for a non-primitive element.
         if (!text.isString() && Comparisons.areEqual(text.getContent(), "null")) {
            checked = null;
         } else {
            checked = text;
         }

         if (checked != null) {
            return checked.getContent();
         }
      }

      return null;
   }
}

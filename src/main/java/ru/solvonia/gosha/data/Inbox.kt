// The app's inbox: developer replies, updates, event reports and reviews, kept in prefs "inbox"; app.core.Inbox and InboxStore are other names for it.
package ru.solvonia.gosha.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

open class Inbox(context: Context) {
    private val prefs = context.getSharedPreferences("inbox", Context.MODE_PRIVATE)

    @JvmField
    val items = MutableStateFlow(
        (Json.parseToJsonElement(prefs.getString("items", "[]")!!) as JsonArray).map { e ->
            val o = e as JsonObject
            Item(o.text("kind"), o.text("title"), o.text("text"), o.text("id"), o["read"]!!.jsonPrimitive.boolean)
        },
    )

    data class Item(
        @JvmField val kind: String,
        @JvmField val title: String,
        @JvmField val text: String,
        @JvmField val id: String,
        @JvmField val read: Boolean,
    ) {
        companion object {
            @JvmStatic
            fun markAsRead(item: Item): Item = item.copy(read = true)
        }
    }

    /** A new unread entry goes first; an entry with the same id is replaced. */
    @Synchronized
    fun add(kind: String, title: String, text: String, id: String) =
        setItems(listOf(Item(kind, title, text, id, false)) + items.value.filter { it.id != id })

    fun post(kind: String, title: String, text: String, id: String) = add(kind, title, text, id)

    fun post(list: List<Item>) = setItems(list)

    @Synchronized
    fun setItems(list: List<Item>) {
        items.value = list
        val stored = JsonArray(list.map { buildJsonObject { put("kind", it.kind); put("title", it.title); put("text", it.text); put("id", it.id); put("read", it.read) } })
        prefs.edit().putString("items", stored.toString()).apply()
    }

    private fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content
}

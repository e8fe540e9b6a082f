// What another app shared into this one (MainActivity's SEND/SEND_MULTIPLE): the streams and the text.
package app.core

import android.net.Uri

/**
 * Both values are read-only Java fields, fixed when the object is built.
 */
class SharedContent(@JvmField val uris: List<Uri>, @JvmField val text: String)

// The store of the app's recordings as GoshaApp creates it (RecordingStore(this)); nothing reads it yet.
package app.core

import android.content.Context

/**
 * Has no body, and the context parameter is not kept as a property.
 */
class RecordingStore(context: Context)

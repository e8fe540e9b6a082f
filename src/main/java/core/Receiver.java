// GlanceWidgetReceiver (the first commit's copy of Glance's receiver) under the name the widget receivers extend.
package core;

import app.core.GlanceWidgetReceiver;

public abstract class Receiver extends GlanceWidgetReceiver {
}

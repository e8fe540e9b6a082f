// kotlinx's Dispatchers.IO under its short name.
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class u70 {
    public static final CoroutineDispatcher g = Dispatchers.getIO();
}

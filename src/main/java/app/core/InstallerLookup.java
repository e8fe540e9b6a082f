/*
 * Finds the package name of the app's installer and caches it in a volatile static, so later calls
 * skip the package manager. It uses the install-source API from API 30 and the older
 * installer-name call below that. Also exposes a set of three installer package names under two
 * field names.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Set;

public abstract class InstallerLookup {

    public static final Set trustedInstallers = Sets.of("ru.vk.store", "com.sec.android.app.samsungapps", "com.android.vending");
    /** The same stores under the name the update screen reads. */
    public static final Set storeInstallers = trustedInstallers;
    public static volatile String cachedInstaller;

    public static String installerOf(Context context) {
        return getInstallerName(context);
    }

    public static String getInstallerName(Context context) {
        context.getClass();
        String str = cachedInstaller;
        // A cached empty string also counts as cached, so a failed lookup is not retried.
        if (str != null) {
            return str;
        }
        Object installerPackageName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getInstallSourceInfo exists only from API 30, so older releases use
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= 30) {
                installerPackageName = packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable th2) {
            // Any Throwable, including an unknown package, becomes a FailureResult and then an
            // empty string.
            installerPackageName = new FailureResult(th2);
        }
        String str2 = (String) (installerPackageName instanceof FailureResult ? null : installerPackageName);
        String str3 = str2 != null ? str2 : "";
        cachedInstaller = str3;
        return str3;
    }
}

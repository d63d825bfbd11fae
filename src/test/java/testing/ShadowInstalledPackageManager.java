package testing;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The host's package manager, as on a device: an installed package always has install source
 * info, here that of a package sideloaded without an installer unless a test registers another.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowInstalledPackageManager extends ShadowApplicationPackageManager {
    @RealObject private ApplicationPackageManager realPackageManager;

    @Implementation
    @Override
    protected Object getInstallSourceInfo(String packageName) throws NameNotFoundException {
        try {
            return super.getInstallSourceInfo(packageName);
        } catch (NameNotFoundException notRegistered) {
            realPackageManager.getPackageInfo(packageName, 0);
            setInstallSourceInfo(packageName, null, null);
            return super.getInstallSourceInfo(packageName);
        }
    }
}

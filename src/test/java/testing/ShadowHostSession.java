package testing;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * A committed install session waits for the system's answer, as on a device: the host would
 * answer at once with a status-less intent. A test answers through the app's PendingIntent.
 */
@Implements(PackageInstaller.Session.class)
public class ShadowHostSession extends ShadowPackageInstaller.ShadowSession {
    public static final List<IntentSender> committed = new ArrayList<>();

    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        committed.add(statusReceiver);
    }

    @Resetter
    public static void reset() {
        committed.clear();
    }
}

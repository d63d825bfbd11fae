package testing;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * A committed install session waits for the system's answer, as on a device: the host would
 * answer at once with a status-less intent. A test answers through the app's PendingIntent.
 */
@Implements(PackageInstaller.Session.class)
public class ShadowHostSession extends ShadowPackageInstaller.ShadowSession {
    public static final List<IntentSender> committed = new ArrayList<>();
    public static final List<String> written = new ArrayList<>();

    @Implementation
    @Override
    protected OutputStream openWrite(String name, long offsetBytes, long lengthBytes) throws IOException {
        written.add(name);
        return super.openWrite(name, offsetBytes, lengthBytes);
    }

    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        committed.add(statusReceiver);
    }

    /** Forgets the sessions of a former test. */
    public static void reset() {
        committed.clear();
        written.clear();
    }
}

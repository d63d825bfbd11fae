package testing;

import org.lsposed.hiddenapibypass.HiddenApiBypass;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's side of HiddenApiBypass: Robolectric's JVM has no hidden API limits to lift. */
@Implements(HiddenApiBypass.class)
public class ShadowHiddenApiBypass {
    @Implementation
    protected static void __staticInitializer__() {}

    @Implementation
    protected static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        return true;
    }
}

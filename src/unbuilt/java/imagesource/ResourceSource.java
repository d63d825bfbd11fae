/*
 * Holds a package name, a drawable resource id and an int of flags as one kind of image source
 * metadata, all fixed at construction.
 */
package imagesource;

import androidx.annotation.DrawableRes;

public final class ResourceSource extends ImageSource.SourceKind {
    public final int flags;

    @ke.l_2
    public final String packageName;
    public final int resId;

    public final int getFlags() {
        return this.flags;
    }

    @ke.l_2
    public final String getPackageName() {
        return this.packageName;
    }

    @DrawableRes
    public final int getResId() {
        return this.resId;
    }

    /**
     * Arguments map in order to packageName, resId and flags.
     */
    public ResourceSource(@ke.l_2 String str, @DrawableRes int i, int i2) {
        this.packageName = str;
        this.resId = i;
        this.flags = i2;
    }
}

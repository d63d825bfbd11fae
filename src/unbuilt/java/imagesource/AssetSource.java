/*
 * Pairs an asset file descriptor with an s0_2 value as one kind of image source metadata; both
 * fields are final, set once in the constructor and returned by their getters.
 */
package imagesource;

import android.content.res.AssetFileDescriptor;

import x.s0_2;

public final class AssetSource extends ImageSource.SourceKind {
    @ke.l_2
    public final AssetFileDescriptor descriptor;
    @ke.l_2
    public final s0_2 source;

    @ke.l_2
    public final AssetFileDescriptor getDescriptor() {
        return this.descriptor;
    }

    @ke.l_2
    public final s0_2 getSource() {
        return this.source;
    }

    public AssetSource(@ke.l_2 s0_2 s0_2Var, @ke.l_2 AssetFileDescriptor assetFileDescriptor) {
        this.source = s0_2Var;
        this.descriptor = assetFileDescriptor;
    }
}

/*
 * Holds a path string as one kind of image source metadata, exposed by its getter.
 */
package imagesource;

public final class PathSource extends ImageSource.SourceKind {
    @ke.l_2
    public final String path;

    @ke.l_2
    public final String getPath() {
        return this.path;
    }

    public PathSource(@ke.l_2 String str) {
        this.path = str;
    }
}

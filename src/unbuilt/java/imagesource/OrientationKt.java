/*
 * Tests an orientation's rotation: any positive angle counts as rotated, and only exactly 90 or
 * 270 counts as a quarter turn.
 */
package imagesource;

public final class OrientationKt {
    public static final boolean isRotated(@ke.l_2 ImageOrientation nVar) {
        return nVar.getRotationDegrees() > 0;
    }

    public static final boolean isQuarterTurn(@ke.l_2 ImageOrientation nVar) {
        return nVar.getRotationDegrees() == 90 || nVar.getRotationDegrees() == 270;
    }
}

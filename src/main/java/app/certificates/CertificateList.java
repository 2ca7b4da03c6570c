/*
 * Exposes the two certificates from BitmapProcessor as one static array.
 */
package app.certificates;

public abstract class CertificateList {
   public static final CertificateBase[] certificates = new CertificateBase[]{BitmapProcessor.first, BitmapProcessor.second};
}

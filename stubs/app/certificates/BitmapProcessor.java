// Stands in for Play services' certificate constants (com.google.android.gms.common.zzn, package-private):
// no Google signing certificates are shipped with this app, so both entries are empty.
package app.certificates;

public final class BitmapProcessor {
	public static final CertificateBase first = null;
	public static final CertificateBase second = null;
}

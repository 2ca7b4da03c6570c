// Stands in for Play services' certificate-data binder interface (com.google.android.gms.common.internal.zzz,
// ICertData): its two obfuscated methods are never called here, so the interface is only the type.
package internal;

import android.os.IInterface;

public interface CertData extends IInterface {
}

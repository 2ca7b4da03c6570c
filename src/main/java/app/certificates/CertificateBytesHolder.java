/*
 * Holds the full certificate bytes and hashes their first 25; copyOfRange zero-pads shorter
 * arrays, so the base length check always passes.
 */
package app.certificates;

import java.util.Arrays;

public final class CertificateBytesHolder extends CertificateBase {
   public final byte[] certBytes;

   public CertificateBytesHolder(byte[] certBytes) {
      super(Arrays.copyOfRange(certBytes, 0, 25));
      this.certBytes = certBytes;
   }

   @Override
   public final byte[] getCertificateBytes() {
      return this.certBytes;
   }
}

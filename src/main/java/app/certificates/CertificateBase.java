/*
 * Base for certificate entries that can be compared locally and served over a binder. Each
 * instance caches a hash of a 25-byte prefix given at construction. equals checks that hash first
 * and then the full bytes from getCertificateBytes, and onTransact answers two transaction codes
 * with those same values.
 */
package app.certificates;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import internal.CertData;

import ipc.BinderStub;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrappers.BinderWrapper;

public abstract class CertificateBase extends BinderStub implements CertData {
   public final int hash;

   public CertificateBase(byte[] prefix) {
      super("com.google.android.gms.common.internal.ICertData", 1);
      // Any prefix that is not exactly 25 bytes long is rejected with IllegalArgumentException.
      if(prefix.length != 25) {
         throw new IllegalArgumentException();
      } else {
         this.hash = Arrays.hashCode(prefix);
      }
   }

   public static byte[] stringToBytes(String value) {
      try {
         // ISO-8859-1 maps each char up to 255 to one byte, and every Java platform must support
         // it, so the catch is not expected to run.
         byte[] bytes = value.getBytes("ISO-8859-1");
         return bytes;
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }

   public abstract byte[] getCertificateBytes();

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final boolean equals(Object other) {
      // Only a CertificateBase can be compared here; any other object, such as a remote CertData
      // proxy, is unequal.
      if(other != null && other instanceof CertificateBase) {
         try {
            // lets the RemoteException handler below compile
            if(false) {
               throw (RemoteException) null;
            }
            CertData certData = (CertData)other;
            // Differing prefix hashes mean the prefixes differ, so the full byte comparison is
            // skipped.
            if(((CertificateBase) certData).hash != this.hash) {
               return false;
            } else {
               byte[] otherBytes = ((CertificateBase) certData).getCertificateBytes();
               byte[] unwrapped = (byte[])(new BinderWrapper(otherBytes)).wrapped;
               boolean same = Arrays.equals(this.getCertificateBytes(), unwrapped);
               if(same) {
                  return true;
               } else {
                  return false;
               }
            }
         } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Code 1 replies with the certificate bytes in a BinderWrapper and code 2 with the cached
      // hash; any other code returns false.
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         reply.writeNoException();
         reply.writeInt(this.hash);
      } else {
         byte[] certBytes = this.getCertificateBytes();
         BinderWrapper wrapper = new BinderWrapper(certBytes);
         reply.writeNoException();
         reply.writeStrongBinder(wrapper);
      }

      return true;
   }
}

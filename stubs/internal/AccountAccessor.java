// Stand-in for Play services' IAccountAccessor (compile only: no job of this app reaches it).
package internal;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}

// Stands in for Play services' ObjectWrapper (com.google.android.gms.dynamic; its constructor and
// field are private): a binder that carries an object to a caller in the same process.
package wrappers;

import android.os.Binder;

public final class BinderWrapper extends Binder {
	public final Object wrapped;

	public BinderWrapper(Object wrapped) {
		this.wrapped = wrapped;
	}
}

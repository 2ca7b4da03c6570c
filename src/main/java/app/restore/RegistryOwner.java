package app.restore;

import M1.e_2;

import androidx.lifecycle.t_2;

/**
 * A lifecycle owner that also exposes the registry read by RestoreObserver.
 */
public interface RegistryOwner extends t_2 {
    e_2 getRegistry();
}

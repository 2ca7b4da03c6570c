// Stand-in for the save half of Compose's Saver, implemented by DeviceHelper's unreached saver role.
package saveable;

import androidx.compose.runtime.saveable.SaverScope;

public interface ValueTransformer {
    Object transform(SaverScope scope, Object value);
}

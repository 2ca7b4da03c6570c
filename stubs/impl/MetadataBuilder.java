// Stand-in for CameraX's ExifData.Builder as DeviceHelper's unreached capture-result role fills it.
package impl;

import java.util.ArrayList;

public class MetadataBuilder {
    public final ArrayList entries = new ArrayList();
    public int orientation;

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void putEntry(String tag, String value, ArrayList entries) {
        entries.add(tag + "=" + value);
    }
}

// Stand-in for CameraX's TargetUtils.getHumanReadableName: names the use-case targets of a mask.
package util;

import java.util.ArrayList;

public final class Utils {
    private Utils() {
    }

    public static String describeTarget(int targets) {
        ArrayList<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}

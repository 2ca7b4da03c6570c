// Stand-in for the ordinal helper of CameraX's ExifData.WhiteBalanceMode (1 AUTO, 2 MANUAL).
package enums;

public final class WhiteBalances {
    private WhiteBalances() {
    }

    public static int ordinal(int mode) {
        return mode - 1;
    }
}

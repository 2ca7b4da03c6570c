/*
 * Wraps the toolbar icon renderers and the saved-notice content in ComposableLambda holders, built
 * once in the static initializer so every use shares the same instances. Each holder gets its own
 * fixed integer and false as its third argument.
 */
package app.camera2;

import app.util.ComposableLambda;

public abstract class EditorComposables {
    public static final ComposableLambda flipCameraContent;
    public static final ComposableLambda settingsIconContent;
    public static final ComposableLambda photoLibraryContent;
    public static final ComposableLambda savedNoticeContent;
    public static final ComposableLambda resetContent;

    static {
        // Four of the five holders wrap a ToolbarIcons singleton chosen by its kind; the
        // saved-notice holder wraps the SavedNoticeContent singleton instead.
        ToolbarIcons flipCameraIconLambda = ToolbarIcons.flipCameraIcon;
        flipCameraContent = new ComposableLambda(822512020, flipCameraIconLambda, false);
        ToolbarIcons settingsIconLambda = ToolbarIcons.settingsIcon;
        settingsIconContent = new ComposableLambda(-913552159, settingsIconLambda, false);
        ToolbarIcons photoLibraryLambda = ToolbarIcons.photoLibraryIcon;
        photoLibraryContent = new ComposableLambda(-690641736, photoLibraryLambda, false);
        SavedNoticeContent savedNoticeLambda = SavedNoticeContent.INSTANCE;
        savedNoticeContent = new ComposableLambda(-610362789, savedNoticeLambda, false);
        ToolbarIcons resetLambda = ToolbarIcons.resetIcon;
        resetContent = new ComposableLambda(-284619980, resetLambda, false);
    }
}

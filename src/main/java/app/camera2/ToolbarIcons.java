/*
 * Draws four white toolbar icons as composable Function2 bodies that take a Composer and a
 * changed-flags number, with kind choosing the branch. Three icons are assembled from vector path
 * data on first use and stored in ExtendedIcons fields, so later compositions skip the building;
 * the gear comes ready-made from the Material icons set. Each branch first checks whether it may
 * skip, and otherwise hands the vector, description, size and tint to IconViews.draw.
 */
package app.camera2;

import androidx.compose.foundation.layout.SizeModifierAdapter;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import graphics.SolidFill;
import icons.ExtendedIcons;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconViews;
import vector.VectorBuilder;

/**
 * One Function2 type serves four toolbar icons, picked by kind: 0 flip camera, 1 gear, 2 photo
 * library, and any other value reset.
 */
public final class ToolbarIcons implements Function2 {
    /**
     * Shared singletons, one per kind; resetIcon uses 3, which reaches the default branch.
     */
    public static final ToolbarIcons flipCameraIcon = new ToolbarIcons(0);
    public static final ToolbarIcons settingsIcon = new ToolbarIcons(1);
    public static final ToolbarIcons photoLibraryIcon = new ToolbarIcons(2);
    public static final ToolbarIcons resetIcon = new ToolbarIcons(3);
    public final int kind;

    public ToolbarIcons(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // black is assigned only inside the building code of case 0 and the default branch, then
        // reused for later fills of the same icon; case 2 reads ColorAdapter.Black directly.
        long black;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // body is skipped via skipToGroupEnd. Example: flags 6 gives 6 & 3 = 2, so it may
                // skip, while flags 0 or 1 give 0 or 1 and always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Icons are built once and cached in a static field
                    ImageVector cameraSwapIcon = ExtendedIcons.flipCamera;
                    ImageVector imageVectorBuild = cameraSwapIcon;
                    if (imageVectorBuild == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.FlipCameraAndroid");
                        int fillType = VectorKt.getDefaultFillType();
                        SolidFill fill = new SolidFill(black = ColorAdapter.Black);
                        // First subpath, a closed circle of radius 3 around (12, 12): start at (9,
                        // 12), curve to (12, 15), then reflective curves through (15, 12) and (12,
                        // 9) back to (9, 12).
                        ArrayList arrayListB = new ArrayList(32);
                        arrayListB.add(new PathNode.MoveTo(9.0f, 12.0f));
                        arrayListB.add(new PathNode.RelativeCurveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f));
                        arrayListB.add(new PathNode.RelativeReflectiveCurveTo(3.0f, -1.34f, 3.0f, -3.0f));
                        arrayListB.add(new PathNode.RelativeReflectiveCurveTo(-1.34f, -3.0f, -3.0f, -3.0f));
                        arrayListB.add(new PathNode.RelativeReflectiveCurveTo(-3.0f, 1.34f, -3.0f, 3.0f));

                        arrayListB.add(PathNode.Close.INSTANCE);
                        VectorBuilder.addPath(builder, arrayListB, fill);
                        SolidFill fill2 = new SolidFill(black);
                        // Second subpath, the upper arrow arc: from (8, 10) up to (8, 8), left to
                        // (5.09, 8), over through (12, 4) to (19.74, 10), out to (21.8, 10), back
                        // over the outer arc through (12, 2) to (4, 6.01), then via (4, 4), (2, 4)
                        // and (2, 10) to (8, 10).
                        PathBuilder pathB2 = new PathBuilder();
                        pathB2.moveTo(8.0f, 10.0f);
                        pathB2.verticalLineTo(8.0f);
                        pathB2.horizontalLineTo(5.09f);
                        pathB2.curveTo(6.47f, 5.61f, 9.05f, 4.0f, 12.0f, 4.0f);
                        pathB2.curveToRelative(3.72f, 0.0f, 6.85f, 2.56f, 7.74f, 6.0f);
                        pathB2.horizontalLineToRelative(2.06f);
                        pathB2.curveToRelative(-0.93f, -4.56f, -4.96f, -8.0f, -9.8f, -8.0f);
                        pathB2.curveTo(8.73f, 2.0f, 5.82f, 3.58f, 4.0f, 6.01f);
                        pathB2.verticalLineTo(4.0f);
                        pathB2.horizontalLineTo(2.0f);
                        pathB2.verticalLineToRelative(6.0f);
                        pathB2.horizontalLineTo(8.0f);
                        pathB2.close();
                        VectorBuilder.addPath(builder, pathB2.getNodes(), fill2);
                        SolidFill fill3 = new SolidFill(black);
                        // Third subpath, the lower arrow arc, is the second turned half a turn
                        // about (12, 12): it starts at (16, 14), the image of (8, 10), and returns
                        // there after passing (12, 20) and (12, 22).
                        PathBuilder pathB3 = new PathBuilder();
                        pathB3.moveTo(16.0f, 14.0f);
                        pathB3.verticalLineToRelative(2.0f);
                        pathB3.horizontalLineToRelative(2.91f);
                        pathB3.curveToRelative(-1.38f, 2.39f, -3.96f, 4.0f, -6.91f, 4.0f);
                        pathB3.curveToRelative(-3.72f, 0.0f, -6.85f, -2.56f, -7.74f, -6.0f);
                        pathB3.horizontalLineTo(2.2f);
                        pathB3.curveToRelative(0.93f, 4.56f, 4.96f, 8.0f, 9.8f, 8.0f);
                        pathB3.curveToRelative(3.27f, 0.0f, 6.18f, -1.58f, 8.0f, -4.01f);
                        pathB3.verticalLineTo(20.0f);
                        pathB3.horizontalLineToRelative(2.0f);
                        pathB3.verticalLineToRelative(-6.0f);
                        pathB3.horizontalLineTo(16.0f);
                        pathB3.close();
                        VectorBuilder.addPath(builder, pathB3.getNodes(), fill3);
                        imageVectorBuild = builder.build();
                        ExtendedIcons.flipCamera = imageVectorBuild;
                    }
                    long tint = ColorAdapter.White;
                    // Unlike the other branches, no size modifier is passed here, and the trailing
                    // flags differ; the string is the accessibility description.
                    IconViews.draw(imageVectorBuild, "Switch between front and back camera", null, tint, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Drawn at 28 dp with no content description.
                    ImageVector gearIcon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                    long tint2 = ColorAdapter.White;
                    IconViews.draw(gearIcon, null, SizeModifierAdapter.size(modifier, 28), tint2, composer2, 3504, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector photoLibraryIcon = ExtendedIcons.photoLibrary;
                    ImageVector imageVectorBuild2 = photoLibraryIcon;
                    if (imageVectorBuild2 == null) {
                        VectorBuilder builder2 = new VectorBuilder("Filled.PhotoLibrary");
                        int fillType2 = VectorKt.getDefaultFillType();
                        SolidFill fill4 = new SolidFill(ColorAdapter.Black);
                        // One path of three closed subpaths: a rectangle from (6, 2) to (22, 18)
                        // with corners curved over 2 units, a landscape outline through (11, 12),
                        // (13.03, 14.71), (16, 11), (20, 16) and (8, 16), and an L-shaped band
                        // from (2, 6) down to (2, 20) and across to (18, 22).
                        PathBuilder pathB4 = new PathBuilder();
                        pathB4.moveTo(22.0f, 16.0f);
                        pathB4.lineTo(22.0f, 4.0f);
                        pathB4.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathB4.lineTo(8.0f, 2.0f);
                        pathB4.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathB4.verticalLineToRelative(12.0f);
                        pathB4.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathB4.horizontalLineToRelative(12.0f);
                        pathB4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathB4.close();
                        pathB4.moveTo(11.0f, 12.0f);
                        pathB4.lineToRelative(2.03f, 2.71f);
                        pathB4.lineTo(16.0f, 11.0f);
                        pathB4.lineToRelative(4.0f, 5.0f);
                        pathB4.lineTo(8.0f, 16.0f);
                        pathB4.lineToRelative(3.0f, -4.0f);
                        pathB4.close();
                        pathB4.moveTo(2.0f, 6.0f);
                        pathB4.verticalLineToRelative(14.0f);
                        pathB4.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathB4.horizontalLineToRelative(14.0f);
                        pathB4.verticalLineToRelative(-2.0f);
                        pathB4.lineTo(4.0f, 20.0f);
                        pathB4.lineTo(4.0f, 6.0f);
                        pathB4.lineTo(2.0f, 6.0f);
                        pathB4.close();
                        VectorBuilder.addPath(builder2, pathB4.getNodes(), fill4);
                        imageVectorBuild2 = builder2.build();
                        ExtendedIcons.photoLibrary = imageVectorBuild2;
                    }
                    long tint3 = ColorAdapter.White;
                    // Drawn at 28 dp, matching the gear.
                    IconViews.draw(imageVectorBuild2, "Pick image from gallery", SizeModifierAdapter.size(modifier, 28), tint3, composer3, 3504, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ImageVector resetIcon = ExtendedIcons.restartAlt;
                    // Built on first use, like the other cached icons, from two closed paths.
                    if (resetIcon == null) {
                        VectorBuilder builder3 = new VectorBuilder("Filled.RestartAlt");
                        int fillType3 = VectorKt.getDefaultFillType();
                        SolidFill fill5 = new SolidFill(black = ColorAdapter.Black);
                        PathBuilder pathB5 = new PathBuilder();
                        // Right-hand arc with its arrowhead: from (12, 5) up to (12, 2), to the
                        // tip at (8, 6), down to (12, 10), up to (12, 7), round the inner arc
                        // through (18, 13) to (13, 18.91), out to (13, 20.93), then back round the
                        // outer arc through (20, 13) to (12, 5).
                        pathB5.moveTo(12.0f, 5.0f);
                        pathB5.verticalLineTo(2.0f);
                        pathB5.lineTo(8.0f, 6.0f);
                        pathB5.lineToRelative(4.0f, 4.0f);
                        pathB5.verticalLineTo(7.0f);
                        pathB5.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathB5.curveToRelative(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f);
                        pathB5.verticalLineToRelative(2.02f);
                        pathB5.curveToRelative(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                        pathB5.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f);
                        pathB5.close();
                        VectorBuilder.addPath(builder3, pathB5.getNodes(), fill5);
                        SolidFill fill6 = new SolidFill(black);
                        ArrayList arrayListB6 = new ArrayList(32);
                        // Left-hand arc: from (6, 13) along the inner edge to (7.76, 8.76), across
                        // to (6.34, 7.34), round the outer edge through (4, 13) to (11, 20.93), up
                        // 2.02 to (11, 18.91), and back to (6, 13), leaving a 2-unit gap to the
                        // right arc's end at x 13.
                        arrayListB6.add(new PathNode.MoveTo(6.0f, 13.0f));
                        arrayListB6.add(new PathNode.RelativeCurveTo(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f));
                        arrayListB6.add(new PathNode.LineTo(6.34f, 7.34f));
                        arrayListB6.add(new PathNode.CurveTo(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f));
                        arrayListB6.add(new PathNode.RelativeCurveTo(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f));
                        arrayListB6.add(new PathNode.RelativeVerticalTo(-2.02f));
                        arrayListB6.add(new PathNode.CurveTo(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f));
                        arrayListB6.add(PathNode.Close.INSTANCE);
                        VectorBuilder.addPath(builder3, arrayListB6, fill6);
                        resetIcon = builder3.build();
                        ExtendedIcons.restartAlt = resetIcon;
                    }
                    long tint4 = ColorAdapter.White;
                    // At 18 dp, the smallest of the sized icons.
                    IconViews.draw(resetIcon, "Reset all parameters to defaults", SizeModifierAdapter.size(modifier, 18), tint4, composer4, 3504, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}

/*
 * Draws the icon content for two toggle buttons driven by one Boolean state. Kind 0 shows a
 * location icon in an on or off form, with an enable or disable description. Any other kind shows
 * a close icon or a tune icon, with show or hide wording. The off-location and tune vectors are
 * built from path commands the first time they are needed and stored in shared static fields,
 * which later draws read instead of building again. Both branches skip their body when Compose
 * reports that nothing changed.
 */
package app.camera2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorAdapter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import graphics.SolidFill;
import icons.ExtendedIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconViews;
import vector.VectorBuilder;

public final class LocationAndTuneIconContent implements Function2 {
    public final int kind;
    /**
     * Read on each draw. Its value picks the icon, the description and, for kind 0, the tint, so a
     * change recomposes this content.
     */
    public final MutableState toggleState;

    public LocationAndTuneIconContent(MutableState state, int kind) {
        this.kind = kind;
        this.toggleState = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        State state = this.toggleState;
        switch (this.kind) {
            case 0:
                Composer c = (Composer) composer;
                // When the low two bits of changed equal 2 and the composer is skipping, the
                // inputs are unchanged and the whole group is skipped. Any other value, e.g. 0 or
                // 3, draws again.
                if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ImageVector imageVector;
                    // True means geotagging is on: the filled location icon is used and the tint
                    // is plain white.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
                    } else {
                        // Once the vector below has been built and stored, later off-state draws
                        // find this field non-null and skip the build.
                        imageVector = ExtendedIcons.locationOff;
                        if (imageVector == null) {
                            // Builds the icon once and caches it
                            VectorBuilder builder = new VectorBuilder("Filled.LocationOff");
                            int defaultTint = VectorKt.getDefaultFillType();
                            long black = ColorAdapter.Black;
                            SolidFill br = new SolidFill(black);
                            // The path mixes absolute and relative commands. Relative ones offset
                            // from the current point, so reordering them moves the shape.
                            PathBuilder pb = new PathBuilder();
                            pb.moveTo(12.0f, 6.5f);
                            pb.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            pb.curveToRelative(0.0f, 0.74f, -0.33f, 1.39f, -0.83f, 1.85f);
                            pb.lineToRelative(3.63f, 3.63f);
                            pb.curveToRelative(0.98f, -1.86f, 1.7f, -3.8f, 1.7f, -5.48f);
                            pb.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                            pb.curveToRelative(-1.98f, 0.0f, -3.76f, 0.83f, -5.04f, 2.15f);
                            pb.lineToRelative(3.19f, 3.19f);
                            pb.curveToRelative(0.46f, -0.52f, 1.11f, -0.84f, 1.85f, -0.84f);
                            // Closing here ends the first subpath; the next moveTo starts a
                            // separate outline within the same path.
                            pb.close();
                            pb.moveTo(16.37f, 16.1f);
                            pb.lineToRelative(-4.63f, -4.63f);
                            pb.lineToRelative(-0.11f, -0.11f);
                            pb.lineTo(3.27f, 3.0f);
                            pb.lineTo(2.0f, 4.27f);
                            pb.lineToRelative(3.18f, 3.18f);
                            pb.curveTo(5.07f, 7.95f, 5.0f, 8.47f, 5.0f, 9.0f);
                            pb.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                            pb.reflectiveCurveToRelative(1.67f, -1.85f, 3.38f, -4.35f);
                            pb.lineTo(18.73f, 21.0f);
                            pb.lineTo(20.0f, 19.73f);
                            pb.lineToRelative(-3.63f, -3.63f);
                            pb.close();
                            // Adds the finished path with a solid black fill, then build produces
                            // the vector that is cached in the static field.
                            VectorBuilder.addPath(builder, pb.getNodes(), br);
                            imageVector = builder.build();
                            ExtendedIcons.locationOff = imageVector;
                        }
                    }
                    // The description names the action a tap would take, so it is the opposite of
                    // the current state: on reads Disable and off reads Enable.
                    String str = ((Boolean) state.getValue()).booleanValue()
                            ? "Disable GPS geotagging"
                            : "Enable GPS geotagging";
                    // The off state uses a 0.5 copy of white instead of plain white, so the two
                    // states are tinted differently.
                    IconViews.draw(imageVector, str, null, (((Boolean) state.getValue()).booleanValue())
                            ? ColorAdapter.White : ColorAdapter.copy(0.5f, ColorAdapter.White), c, 0, 4);
                }
                return unit;
            default:
                Composer c2 = (Composer) composer;
                // Same skip rule as kind 0: low bits equal to 2 with a skipping composer skip the
                // group.
                if ((((Number) changed).intValue() & 3) == 2 && c2.getSkipping()) {
                    c2.skipToGroupEnd();
                } else {
                    ImageVector imageVector;
                    // True means the blur controls are open, so the close icon is shown; false
                    // shows the tune icon.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = CloseKt.getClose(Icons.Filled.INSTANCE);
                    } else {
                        imageVector = ExtendedIcons.tune;
                        if (imageVector == null) {
                            // Builds the icon once and caches it
                            VectorBuilder builder = new VectorBuilder("Filled.Tune");
                            int defaultTint = VectorKt.getDefaultFillType();
                            long black = ColorAdapter.Black;
                            SolidFill br = new SolidFill(black);
                            // Built with the same absolute and relative command rules as the
                            // location path. Each of the six close calls below ends one outline.
                            PathBuilder pb = new PathBuilder();
                            pb.moveTo(3.0f, 17.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.horizontalLineToRelative(6.0f);
                            pb.verticalLineToRelative(-2.0f);
                            pb.lineTo(3.0f, 17.0f);
                            pb.close();
                            pb.moveTo(3.0f, 5.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.horizontalLineToRelative(10.0f);
                            pb.lineTo(13.0f, 5.0f);
                            pb.lineTo(3.0f, 5.0f);
                            pb.close();
                            pb.moveTo(13.0f, 21.0f);
                            pb.verticalLineToRelative(-2.0f);
                            pb.horizontalLineToRelative(8.0f);
                            pb.verticalLineToRelative(-2.0f);
                            pb.horizontalLineToRelative(-8.0f);
                            pb.verticalLineToRelative(-2.0f);
                            pb.horizontalLineToRelative(-2.0f);
                            pb.verticalLineToRelative(6.0f);
                            pb.horizontalLineToRelative(2.0f);
                            pb.close();
                            pb.moveTo(7.0f, 9.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.lineTo(3.0f, 11.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.horizontalLineToRelative(4.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.horizontalLineToRelative(2.0f);
                            pb.lineTo(9.0f, 9.0f);
                            pb.lineTo(7.0f, 9.0f);
                            pb.close();
                            pb.moveTo(21.0f, 13.0f);
                            pb.verticalLineToRelative(-2.0f);
                            pb.lineTo(11.0f, 11.0f);
                            pb.verticalLineToRelative(2.0f);
                            pb.horizontalLineToRelative(10.0f);
                            pb.close();
                            pb.moveTo(15.0f, 9.0f);
                            pb.horizontalLineToRelative(2.0f);
                            pb.lineTo(17.0f, 7.0f);
                            pb.horizontalLineToRelative(4.0f);
                            pb.lineTo(21.0f, 5.0f);
                            pb.horizontalLineToRelative(-4.0f);
                            pb.lineTo(17.0f, 3.0f);
                            pb.horizontalLineToRelative(-2.0f);
                            pb.verticalLineToRelative(6.0f);
                            pb.close();
                            VectorBuilder.addPath(builder, pb.getNodes(), br);
                            imageVector = builder.build();
                            ExtendedIcons.tune = imageVector;
                        }
                    }
                    String str = ((Boolean) state.getValue()).booleanValue()
                            ? "Hide blur controls" : "Show blur controls";
                    // Unlike kind 0, the tint is plain white in both states, so only the icon and
                    // the description change.
                    IconViews.draw(imageVector, str, null, ColorAdapter.White, c2, 3072, 4);
                }
                return unit;
        }
    }
}

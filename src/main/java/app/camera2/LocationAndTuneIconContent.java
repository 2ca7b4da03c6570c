package app.camera2;

import B2.Function2;
import f0.ComposerImpl;
import f0.MutableState;
import f0.State;
import o2.Unit;

/**
 * Icon content for two toggle buttons; kind 0 shows the GPS geotagging icon and kind 1 shows the
 * blur controls icon, both reading the same boolean state.
 */
public final class LocationAndTuneIconContent implements Function2 {
    public final int kind;
    public final MutableState toggleState;

    public LocationAndTuneIconContent(MutableState state, int idx) {
        this.kind = idx;
        this.toggleState = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        State state = this.toggleState;
        switch (this.kind) {
            case 0:
                ComposerImpl c = (ComposerImpl) composer;
                // When the changed bits report no change and the composer can skip, the whole
                // block is skipped.
                if ((((Number) changed).intValue() & 3) == 2 && c.C()) {
                    c.P();
                } else {
                    D0.e_2 imageVector;
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = J2.j_2.H();
                    } else {
                        imageVector = E2.a.a_2;
                        // The icon is built on first use only and stored in a static field, so
                        // later recompositions reuse the same vector.
                        if (imageVector == null) {
                            // Builds the icon once and caches it
                            D0.d_2 builder = new D0.d_2("Filled.LocationOff");
                            int defaultTint = D0.A_2.a;
                            long black = y0.q_2.b;
                            y0.J_2 br = new y0.J_2(black);
                            D0.f_2 pb = new D0.f_2(0);
                            pb.j(12.0f, 6.5f);
                            pb.d(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
                            pb.d(0.0f, 0.74f, -0.33f, 1.39f, -0.83f, 1.85f);
                            pb.i(3.63f, 3.63f);
                            pb.d(0.98f, -1.86f, 1.7f, -3.8f, 1.7f, -5.48f);
                            pb.d(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                            pb.d(-1.98f, 0.0f, -3.76f, 0.83f, -5.04f, 2.15f);
                            pb.i(3.19f, 3.19f);
                            pb.d(0.46f, -0.52f, 1.11f, -0.84f, 1.85f, -0.84f);
                            pb.a();
                            pb.j(16.37f, 16.1f);
                            pb.i(-4.63f, -4.63f);
                            pb.i(-0.11f, -0.11f);
                            pb.h(3.27f, 3.0f);
                            pb.h(2.0f, 4.27f);
                            pb.i(3.18f, 3.18f);
                            pb.c(5.07f, 7.95f, 5.0f, 8.47f, 5.0f, 9.0f);
                            pb.d(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                            pb.k(1.67f, -1.85f, 3.38f, -4.35f);
                            pb.h(18.73f, 21.0f);
                            pb.h(20.0f, 19.73f);
                            pb.i(-3.63f, -3.63f);
                            pb.a();
                            // The path uses a solid black fill; the tint passed at draw time
                            // colours it.
                            D0.d_2.a(builder, pb.I, br);
                            imageVector = builder.b();
                            E2.a.a_2 = imageVector;
                        }
                    }
                    String str = ((Boolean) state.getValue()).booleanValue()
                            ? "Disable GPS geotagging"
                            : "Enable GPS geotagging";
                    // The icon is white while geotagging is on and white at half alpha while off.
                    c0.t_2.a(imageVector, str, null, (((Boolean) state.getValue()).booleanValue())
                            ? y0.q_2.d : y0.q_2.b(0.5f, y0.q_2.d), c, 0, 4);
                }
                return unit;
            default:
                ComposerImpl c2 = (ComposerImpl) composer;
                // Same skip rule as kind 0: unchanged inputs with a skipping composer draw nothing
                // new.
                if ((((Number) changed).intValue() & 3) == 2 && c2.C()) {
                    c2.P();
                } else {
                    D0.e_2 imageVector;
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = A.o_2.s();
                    } else {
                        imageVector = A.o_2.c;
                        // Built once and cached in a static field; every later call reuses it.
                        if (imageVector == null) {
                            // Builds the icon once and caches it
                            D0.d_2 builder = new D0.d_2("Filled.Tune");
                            int defaultTint = D0.A_2.a;
                            long black = y0.q_2.b;
                            y0.J_2 br = new y0.J_2(black);
                            D0.f_2 pb = new D0.f_2(0);
                            pb.j(3.0f, 17.0f);
                            pb.n(2.0f);
                            pb.g(6.0f);
                            pb.n(-2.0f);
                            pb.h(3.0f, 17.0f);
                            pb.a();
                            pb.j(3.0f, 5.0f);
                            pb.n(2.0f);
                            pb.g(10.0f);
                            pb.h(13.0f, 5.0f);
                            pb.h(3.0f, 5.0f);
                            pb.a();
                            pb.j(13.0f, 21.0f);
                            pb.n(-2.0f);
                            pb.g(8.0f);
                            pb.n(-2.0f);
                            pb.g(-8.0f);
                            pb.n(-2.0f);
                            pb.g(-2.0f);
                            pb.n(6.0f);
                            pb.g(2.0f);
                            pb.a();
                            pb.j(7.0f, 9.0f);
                            pb.n(2.0f);
                            pb.h(3.0f, 11.0f);
                            pb.n(2.0f);
                            pb.g(4.0f);
                            pb.n(2.0f);
                            pb.g(2.0f);
                            pb.h(9.0f, 9.0f);
                            pb.h(7.0f, 9.0f);
                            pb.a();
                            pb.j(21.0f, 13.0f);
                            pb.n(-2.0f);
                            pb.h(11.0f, 11.0f);
                            pb.n(2.0f);
                            pb.g(10.0f);
                            pb.a();
                            pb.j(15.0f, 9.0f);
                            pb.g(2.0f);
                            pb.h(17.0f, 7.0f);
                            pb.g(4.0f);
                            pb.h(21.0f, 5.0f);
                            pb.g(-4.0f);
                            pb.h(17.0f, 3.0f);
                            pb.g(-2.0f);
                            pb.n(6.0f);
                            pb.a();
                            D0.d_2.a(builder, pb.I, br);
                            imageVector = builder.b();
                            A.o_2.c = imageVector;
                        }
                    }
                    String str = ((Boolean) state.getValue()).booleanValue()
                            ? "Hide blur controls" : "Show blur controls";
                    // Unlike the GPS icon, this one stays fully white in both states; only the
                    // icon and description change.
                    c0.t_2.a(imageVector, str, null, y0.q_2.d, c2, 3072, 4);
                }
                return unit;
        }
    }
}

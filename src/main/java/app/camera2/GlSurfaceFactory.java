package app.camera2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import app.compose.SwitchAction;
import no.obmevel.tiltshift.effect.TiltShiftRenderer;

/**
 * Builds the GL preview view and publishes the renderer and view into state so other code can
 * reach them.
 */
public final class GlSurfaceFactory implements B2.c_2 {
    public final f0.U_2 surfaceTextureState;
    public final f0.U_2 rendererState;
    public final f0.U_2 viewState;

    public GlSurfaceFactory(f0.U_2 mutableState, f0.U_2 mutableState2, f0.U_2 mutableState3) {
        this.surfaceTextureState = mutableState;
        this.rendererState = mutableState2;
        this.viewState = mutableState3;
    }

    @Override
    public final Object i(Object obj) {
        Context context = (Context) obj;
        C2.i_2.e(context, "ctx");
        GLSurfaceView gLSurfaceView = new GLSurfaceView(context);
        // OpenGL ES 2 must be selected before setRenderer, which the view requires to come first.
        gLSurfaceView.setEGLContextClientVersion(2);
        TiltShiftRenderer tiltShiftRenderer = new TiltShiftRenderer(context, new SurfaceTextureCallback(this.surfaceTextureState, 1), new SwitchAction(3, gLSurfaceView));
        // The renderer is published before being attached to the view.
        this.rendererState.setValue(tiltShiftRenderer);
        gLSurfaceView.setRenderer(tiltShiftRenderer);
        // Render only on request
        gLSurfaceView.setRenderMode(0);
        this.viewState.setValue(gLSurfaceView);
        return gLSurfaceView;
    }
}

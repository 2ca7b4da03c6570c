/*
 * Builds the OpenGL preview view for a Compose view factory. Given a Context, it creates a
 * GLSurfaceView on OpenGL ES 2 and wires a TiltShiftRenderer into it. It then publishes the
 * renderer and the view through caller-owned MutableStates so other composition code can reach
 * them. The renderer reports its SurfaceTexture through a kind-1 SurfaceTextureCallback, which
 * stores it in surfaceTextureState.
 */
package app.camera2;

import android.content.Context;
import android.opengl.GLSurfaceView;
import androidx.compose.runtime.MutableState;
import app.compose.SwitchAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import no.obmevel.tiltshift.effect.TiltShiftRenderer;

public final class GlSurfaceFactory implements Function1 {
    public final MutableState surfaceTextureState;
    public final MutableState rendererState;
    public final MutableState viewState;

    public GlSurfaceFactory(MutableState surfaceTextureState, MutableState rendererState, MutableState viewState) {
        this.surfaceTextureState = surfaceTextureState;
        this.rendererState = rendererState;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "ctx");
        GLSurfaceView gLSurfaceView = new GLSurfaceView(context);
        // This has to come before setRenderer, because GLSurfaceView rejects a client-version
        // change once a renderer is set.
        gLSurfaceView.setEGLContextClientVersion(2);
        TiltShiftRenderer tiltShiftRenderer = new TiltShiftRenderer(context, new SurfaceTextureCallback(this.surfaceTextureState, 1), new SwitchAction(3, gLSurfaceView));
        this.rendererState.setValue(tiltShiftRenderer);
        gLSurfaceView.setRenderer(tiltShiftRenderer);
        // This is set after setRenderer, which starts the render thread this call goes to. In this
        // mode a frame is drawn only on requestRender or a surface change, not continuously.
        gLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        this.viewState.setValue(gLSurfaceView);
        return gLSurfaceView;
    }
}

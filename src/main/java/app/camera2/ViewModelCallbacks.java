package app.camera2;

import android.net.Uri;
import android.os.VibrationEffect;

import no.obmevel.tiltshift.effect.BlurParameters;

/**
 * One callback per kind: 0 takes a Uri, 1 and the default take BlurParameters, 2 takes a zoom
 * ratio.
 */
public final class ViewModelCallbacks implements B2.c_2 {
    public final int kind;
    public final EditorViewModel viewModel;

    public ViewModelCallbacks(EditorViewModel editorViewModel, int i) {
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    EditorViewModel editorViewModel = this.viewModel;
                    // A preview load starts only when showGrid is false and no preview exists yet,
                    // so repeated Uris do not reload an image already shown.
                    if (!((Boolean) editorViewModel.showGrid.getValue()).booleanValue() && editorViewModel.previewBitmap.getValue() == null) {
                        L2.w_2.n(androidx.lifecycle.K_2.f(editorViewModel), null, 0, new LoadPreviewBitmap(editorViewModel, uri, null), 3);
                    }
                }
                return o2.n_2.a;
            case 1:
                BlurParameters blurParameters = (BlurParameters) obj;
                C2.i_2.e(blurParameters, "newParams");
                this.viewModel.setBlurParameters(blurParameters);
                return o2.n_2.a;
            case 2:
                float zoom = ((Float) obj).floatValue();
                EditorViewModel editorViewModel2 = this.viewModel;
                editorViewModel2.processor.setZoomRatio(zoom);
                // Every zoom change vibrates, so a continuous source produces one click per call.
                editorViewModel2.vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                return o2.n_2.a;
            default:
                BlurParameters blurParameters2 = (BlurParameters) obj;
                C2.i_2.e(blurParameters2, "newParams");
                this.viewModel.setBlurParameters(blurParameters2);
                return o2.n_2.a;
        }
    }
}

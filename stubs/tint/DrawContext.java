// Stand-in for two unrelated library classes merged under one name in DeviceHelper's unreached
// roles: AppCompat's TintTypedArray (tag 26; array, getColorStateList, recycle hand on to the real
// one) and CameraX's SurfaceProcessorNode (tag 1; context is its surface processor).
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

public class DrawContext {
    public Object array;
    public Object context;
    public TintTypedArray attributes;

    public static DrawContext obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        DrawContext drawContext = new DrawContext();
        drawContext.attributes = TintTypedArray.obtainStyledAttributes(context, set, attrs, defStyleAttr, 0);
        drawContext.array = drawContext.attributes.getWrappedTypeArray();
        return drawContext;
    }

    public ColorStateList getColorStateList(int index) {
        return attributes.getColorStateList(index);
    }

    public void recycle() {
        attributes.recycle();
    }
}

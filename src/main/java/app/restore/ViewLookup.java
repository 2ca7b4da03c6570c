/*
 * Two shared single-argument functions over views. parentLookup returns a view's parent when that
 * parent is itself a View, and null otherwise, such as at the root. tagLookup returns the
 * RegistryOwner stored in a view tag, and null otherwise.
 */
package app.restore;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewLookup extends Lambda implements Function1 {
    public static final ViewLookup parentLookup = new ViewLookup(1, 0);
    public static final ViewLookup tagLookup = new ViewLookup(1, 1);
    public final int mode;

    public ViewLookup(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        // Mode 0 selects the parent lookup; any other mode selects the tag lookup.
        switch (this.mode) {
            case 0:
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "view");
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                View view2 = (View) arg;
                Intrinsics.checkNotNullParameter(view2, "view");
                // A missing tag, or a tag of any other type, yields null.
                Object tag = view2.getTag(2131165380);
                return tag instanceof RegistryOwner ? (RegistryOwner) tag : null;
        }
    }
}

package app.restore;

import C2.i_2;
import C2.j_2;

import android.view.View;
import android.view.ViewParent;

/**
 * One lookup function over a View, selected by mode: 0 walks to the parent, anything else reads a
 * tag.
 */
public final class ViewLookup extends j_2 implements B2.c_2 {
    public static final ViewLookup parentLookup = new ViewLookup(1, 0);
    public static final ViewLookup tagLookup = new ViewLookup(1, 1);
    public final int mode;

    public ViewLookup(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object i(Object arg) {
        switch (this.mode) {
            case 0:
                View view = (View) arg;
                i_2.e(view, "view");
                ViewParent parent = view.getParent();
                // Parents that are not Views, such as the root's view root, yield null, which ends
                // an upward walk.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                View view2 = (View) arg;
                i_2.e(view2, "view");
                Object tag = view2.getTag(2131165380);
                // Any tag value of another type yields null rather than a cast failure.
                return tag instanceof RegistryOwner ? (RegistryOwner) tag : null;
        }
    }
}

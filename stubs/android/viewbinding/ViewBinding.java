// Stand-in for the data binding library's android.viewbinding.ViewBinding, which no registry
// serves; the real ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

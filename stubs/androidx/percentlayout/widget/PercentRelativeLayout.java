/* Stand-in for androidx.percentlayout's PercentRelativeLayout (not served by any registry): the app's layouts use it as a
   plain RelativeLayout and set no percent attributes, so it is one. */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    /**
     * Only the inflation constructor exists here; the library class also has (Context) and
     * (Context, AttributeSet, int).
     */
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Displays text in a typeface loaded from the asset fonts/MaterialDesignIcons.ttf, which is loaded
 * once and shared.
 */
package sam.selrovex.malayalam.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MaterialDesignIconsTextView extends AppCompatTextView {
    /**
     * Static, so the first instance built outside the layout editor loads it and every later
     * instance reuses it.
     */
    public static Typeface iconTypeface;

    public MaterialDesignIconsTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout editor preview skips the asset load and keeps the default typeface.
        if (!isInEditMode()) {
            if (iconTypeface == null) {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "MaterialDesignIcons.ttf");
            }

            setTypeface(iconTypeface);
        }
    }
}

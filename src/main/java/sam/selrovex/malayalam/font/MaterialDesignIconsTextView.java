package sam.selrovex.malayalam.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import b.b.q.z;

public class MaterialDesignIconsTextView extends z {
    public static Typeface iconTypeface;

    public MaterialDesignIconsTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        if (!isInEditMode()) {
            if (iconTypeface == null) {
                iconTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "MaterialDesignIcons.ttf");
            }

            setTypeface(iconTypeface);
        }
    }
}

package textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.provider.FontsContractCompat;

/** A text style: a font from the app's assets, a text size and a colour that follows the state. */
public class TextStyle {
    private final String fontAsset;
    private final float textSize;
    private final ColorStateList textColor;
    private Typeface font;

    public TextStyle(String fontAsset, float textSize, ColorStateList textColor) {
        this.fontAsset = fontAsset;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /** Puts the font and the size on the paint, and tells the callback whether the font loaded. */
    public void applyMeasureState(Context context, TextPaint paint, FontCallback callback) {
        paint.setTextSize(textSize);
        if (font == null) {
            try {
                font = Typeface.createFromAsset(context.getAssets(), fontAsset);
            } catch (RuntimeException notFound) {
                callback.onFontFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
                return;
            }
        }
        paint.setTypeface(font);
        callback.onFontLoaded(font, true);
    }

    /** As applyMeasureState, and colours the paint for its drawableState. */
    public void applyDrawState(Context context, TextPaint paint, FontCallback callback) {
        applyMeasureState(context, paint, callback);
        paint.setColor(textColor.getColorForState(paint.drawableState, textColor.getDefaultColor()));
    }
}

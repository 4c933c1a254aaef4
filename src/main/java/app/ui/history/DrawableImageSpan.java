/*
 * Inline image span that draws its drawable centered vertically on the text line, shifted right by
 * a fixed padding. getSize reports the width and, when a metrics object is passed, rewrites the
 * line's font metrics so the line is tall enough for the drawable. draw then places it about the
 * same vertical center. Both methods read getBounds, so the drawable needs bounds set before the
 * span is measured or drawn.
 */
package app.ui.history;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class DrawableImageSpan extends ImageSpan {
    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
        // The padding is in pixels and sits before the image, since draw offsets by it and getSize
        // adds it once to the width.
        this.horizontalPadding = 12;
    }

    public final int horizontalPadding;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from shifting later drawing on the shared canvas.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the drawable vertically on the text line
        canvas.translate(x + this.horizontalPadding, (y + fontMetricsInt.descent)
                - ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2)
                - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2));
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        if (fmi != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int textHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // Example: ascent -20 and descent 4 give textHeight 24 and center -8; a drawable 30
            // tall gives halfHeight 15, so all four metrics become -23 and 7.
            int center = (textHeight / 2) + fontMetricsInt.ascent;
            int halfHeight = (bounds.bottom - bounds.top) / 2;
            fmi.top = center - halfHeight;
            fmi.ascent = center - halfHeight;
            fmi.descent = center + halfHeight;
            fmi.bottom = center + halfHeight;
        }
        // Width is the right bound plus padding; a nonzero left bound is not subtracted.
        return bounds.right + this.horizontalPadding + 0;
    }
}

/*
 * Stub Drawable that fills a circle in one fixed colour and draws the trimmed name's first letter
 * in upper case, or "-" when the name is null or blank.
 */
package agency.tango.android.avatarview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AvatarPlaceholder (agency.tango.android avatarview, not served by the registry): a
 * solid circle with the first letter of the name.
 */
public class AvatarPlaceholder extends Drawable {
    private final String initial;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarPlaceholder(String name) {
        initial = name == null || name.trim().isEmpty() ? "-" : name.trim().substring(0, 1).toUpperCase();
        circlePaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);
        textPaint.setTextSize(radius);
        canvas.drawText(initial, bounds.exactCenterX(), bounds.exactCenterY() + radius / 3, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

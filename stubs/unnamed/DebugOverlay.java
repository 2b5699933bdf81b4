// Stand-in for the Facebook ads SDK's debug overlay (the SDK is not served): draws the ad's debug
// text over it while shown.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DebugOverlay extends Drawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String placementId;
    private String packageName;
    private String debugInfo;
    private WebBannerView.ViewabilityChecker viewabilityChecker;
    private boolean shown;

    public DebugOverlay() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24f);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setViewabilityChecker(WebBannerView.ViewabilityChecker viewabilityChecker) {
        this.viewabilityChecker = viewabilityChecker;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        invalidateSelf();
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!shown) {
            return;
        }
        canvas.drawColor(0xB0000000);
        float lineHeight = textPaint.getTextSize() * 1.2f;
        float y = getBounds().top + lineHeight;
        float x = getBounds().left + 8f;
        canvas.drawText("Placement: " + placementId, x, y, textPaint);
        canvas.drawText("Package: " + packageName, x, y += lineHeight, textPaint);
        if (debugInfo != null) {
            canvas.drawText(debugInfo, x, y += lineHeight, textPaint);
        }
        if (viewabilityChecker != null) {
            canvas.drawText("Viewable: " + viewabilityChecker.isViewable(), x, y + lineHeight, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

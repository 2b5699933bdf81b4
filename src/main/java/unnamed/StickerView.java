/*
 * A View that draws one bitmap placed by a matrix, with a frame and corner controls: delete at
 * top-left, flip at top-right, rotate-and-scale at bottom-right, and an optional edit icon at
 * bottom-left. setImage or setWaterMark sets up the bitmap-space corner points and the matrix.
 * onDraw maps those points into mappedPoints and contentRect, and dispatchTouchEvent hit-tests
 * those to start a rotate-scale, drag, delete or flip gesture. Flags set on ACTION_DOWN decide
 * what ACTION_MOVE and ACTION_UP do. The text, font, color, align and circle fields are only
 * stored and returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quadetix.photolabeffect.R;

public class StickerView extends View {
    
    private Bitmap bitmap;
    private Bitmap scaleIcon;
    private Bitmap deleteIcon;
    private Bitmap editIcon;
    private Bitmap flipIcon;

    /**
     * Maps bitmap coordinates to view coordinates. It stays null until setImage with useScale or
     * setWaterMark, and while it is null nothing is drawn and touches get default handling.
     */
    private Matrix markMatrix;

    private Paint bitmapPaint;
    private Paint linePaint;

    private RectF viewRect;
    /**
     * originalRect is the bitmap's own bounds; contentRect is its mapped bounding box, refreshed
     * each onDraw and used as the drag hit area.
     */
    private RectF originalRect;
    private RectF contentRect;

    private float deleteIconWidth;
    private float deleteIconHeight;
    private float editIconWidth;
    private float editIconHeight;
    private float scaleIconWidth;
    private float scaleIconHeight;
    private float flipIconWidth;
    private float flipIconHeight;

    /**
     * originalPoints holds five x,y pairs in bitmap space: the top-left, top-right, bottom-right
     * and bottom-left corners, then the center at indexes 8 and 9. mappedPoints holds the same
     * pairs in view space after the last draw.
     */
    private float[] originalPoints;
    private float[] mappedPoints;

    /**
     * ACTION_DOWN sets at most one of these through an if-else chain, and they select the gesture
     * that MOVE and UP carry out.
     */
    private boolean flipping;
    private boolean deleting;
    private boolean dragging;
    private boolean scaling;
    private boolean outside;

    private OnStickerDeleteListener deleteListener;

    /**
     * The previous touch position, used for the step-by-step rotation and drag deltas.
     */
    private float lastTouchX;
    private float lastTouchY;

    private boolean showDrawController = true;
    /**
     * The total scale applied through the matrix. The move handler keeps it between 0.1 and 4, and
     * each new image resets it to 1.
     */
    private float scale = 1.0f;
    private String text = "";
    private String font = "";
    private String color = "";
    private boolean edit = false;
    private int align = 1;
    private int circle = 0;
    /**
     * Whether the edit icon is drawn and can be hit.
     */
    private boolean drawedit = false;

    public interface OnStickerDeleteListener {
        void onDelete(StickerView stickerView);
    }

    public boolean isEdit(){
        return edit;
    }

    /**
     * Distance from the point to the sticker's mapped center.
     */
    private float distance(float x2, float y2) {
        float dx = x2 - mappedPoints[8];
        float dy = y2 - mappedPoints[9];
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public StickerView(Context context, boolean drawedit) {
        this(context, null);
        setDrawedit(drawedit);
    }

    /**
     * Degrees swept around the center from the last touch to this one. For example, last at 0 and
     * now at 90 gives 90. Going from 170 to -170 gives -340, which is the same turn as +20.
     */
    private float calcRotation(MotionEvent ev) {
        return angle(ev.getX(), ev.getY()) - angle(lastTouchX, lastTouchY);
    }

    private void init() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setStrokeWidth(4f);
        bitmapPaint.setColor(Color.WHITE);

        // Starts as a copy of bitmapPaint's settings, then gets a semi-transparent white and a
        // soft shadow for the frame and icons.
        linePaint = new Paint(bitmapPaint);
        linePaint.setColor(Color.parseColor("#B2ffffff"));
        linePaint.setShadowLayer(DisplayUtils.dpToPx(getContext(), 2),0,0, Color.parseColor("#33000000"));

        // All icons are scaled to a twelfth of the screen width, for example 90x90 on a 1080-pixel
        // screen.
        int width = DisplayUtils.getScreenWidth(getContext());
        scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_flip);
        scaleIcon = BitmapUtils.resize(scaleIcon, width/12, width/12);
        scaleIconWidth = scaleIcon.getWidth();
        scaleIconHeight = scaleIcon.getHeight();

        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.make_bad);
        deleteIcon = BitmapUtils.resize(deleteIcon, width/12, width/12);
        deleteIconWidth = deleteIcon.getWidth();
        deleteIconHeight = deleteIcon.getHeight();

        flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fliph);
        flipIcon = BitmapUtils.resize(flipIcon, width/12, width/12);
        flipIconWidth = flipIcon.getWidth();
        flipIconHeight = flipIcon.getHeight();

        editIcon = BitmapFactory.decodeResource(getResources(), R.drawable.make_good);
        editIcon = BitmapUtils.resize(editIcon, width/12, width/12);
        editIconWidth = editIcon.getWidth();
        editIconHeight = editIcon.getHeight();
    }

    private float angle(float x, float y) {
        // atan2 gives the direction of the point from the mapped center, in degrees from -180 to
        // 180.
        return (float) Math.toDegrees(Math.atan2(y - mappedPoints[9], x - mappedPoints[8]));
    }

    /**
     * Hides the view, notifies the listener while the view is still attached, then detaches it.
     * The parent must be a ViewGroup.
     */
    private void removeSelf() {
        setVisibility(GONE);
        if (deleteListener != null) {
            deleteListener.onDelete(this);
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    private void flipHorizontal() {
        // Swaps in a mirrored copy of the bitmap while the matrix stays the same, so the position,
        // rotation and scale are kept.
        bitmap = BitmapUtils.flip(bitmap, true, false);
        postInvalidate();
    }

    private boolean isInsideView(float moveX, float moveY) {
        // A drag is allowed only if the shifted center stays inside the view bounds taken at the
        // first touch.
        return viewRect.contains(mappedPoints[8] + moveX, mappedPoints[9] + moveY);
    }

    /**
     * SRC_IN paints the color over every non-transparent pixel and keeps its alpha, and the bitmap
     * is drawn onto itself. The bitmap must therefore be mutable, and the original pixels are
     * replaced.
     */
    public void tint(int color){
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color,PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap,0,0,paint);
        postInvalidate();
    }

    /**
     * With useScale, rebuilds the points, arrays and a fresh matrix, which drops the earlier
     * transform. Without it, only originalPoints and originalRect change and the current matrix is
     * kept, so the new bitmap appears with the old transform; if no matrix exists yet, nothing is
     * drawn.
     */
    public void setImage(Bitmap bitmap, boolean useScale) {
        this.bitmap = bitmap;
        scale = 1f;
        setFocusable(true);
        if(useScale){
            try{
                final float width = this.bitmap.getWidth();
                final float height = this.bitmap.getHeight();

                originalPoints = new float[]{0, 0, width, 0, width, height, 0, height, width/2, height/2};
                originalRect = new RectF(0, 0, width, height);
                mappedPoints = new float[10];
                contentRect = new RectF();

                markMatrix = new Matrix();
                // Both offsets use the screen width, which centers the bitmap in a square whose
                // side is the screen width. For example, 1080 wide with a 400x200 bitmap
                // translates by (340, 440).
                float tranx = (DisplayUtils.getScreenWidth(getContext())-this.bitmap.getWidth())/2.0f;
                float trany = (DisplayUtils.getScreenWidth(getContext())-this.bitmap.getHeight())/2.0f;
                markMatrix.postTranslate(tranx, trany);
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            final float width = this.bitmap.getWidth();
            final float height = this.bitmap.getHeight();

            originalPoints = new float[]{0, 0, width, 0, width, height, 0, height, this.bitmap.getWidth()/2.0f, this.bitmap.getHeight()/2.0f};
            originalRect = new RectF(0, 0, width, height);
        }
        postInvalidate();
    }

    /**
     * A box the size of the scale icon, centered on the mapped bottom-right corner.
     */
    public boolean isInScaleIcon(float x, float y) {
        float centerX = mappedPoints[4];
        float centerY = mappedPoints[5];
        float left = centerX - (scaleIconWidth / 2);
        float top = centerY - (scaleIconHeight / 2);
        float right = centerX + (scaleIconWidth / 2);
        float bottom = centerY + (scaleIconHeight / 2);

        return new RectF(left, top, right, bottom).contains(x, y);
    }

    public boolean isDrawedit() {
        return drawedit;
    }

    /**
     * Unlike the other icons, the hit box reaches a full icon size in every direction from the
     * top-left corner, so a 90-pixel icon has a 180x180 touch area.
     */
    public boolean isInDeleteIcon(float x, float y) {
        float centerX = mappedPoints[0];
        float centerY = mappedPoints[1];
        float left = centerX - deleteIconWidth;
        float top = centerY - deleteIconHeight;
        float right = centerX + deleteIconWidth;
        float bottom = centerY + deleteIconHeight;

        return new RectF(left, top, right, bottom).contains(x, y);
    }

    /**
     * A box the size of the flip icon, centered on the mapped top-right corner.
     */
    public boolean isInFlipIcon(float x, float y) {
        float centerX = mappedPoints[2];
        float centerY = mappedPoints[3];
        float left = centerX - (flipIconWidth / 2);
        float top = centerY - (flipIconHeight / 2);
        float right = centerX + (flipIconWidth / 2);
        float bottom = centerY + (flipIconHeight / 2);

        return new RectF(left, top, right, bottom).contains(x, y);
    }

    /**
     * Checks the bottom-left corner, and only when the edit icon is drawn.
     */
    public boolean isInEditIcon(float x, float y) {
        if(isDrawedit()){
            float centerX = mappedPoints[6];
            float centerY = mappedPoints[7];
            float left = centerX - (editIconWidth / 2);
            float top = centerY - (editIconHeight / 2);
            float right = centerX + (editIconWidth / 2);
            float bottom = centerY + (editIconHeight / 2);

            return new RectF(left, top, right, bottom).contains(x, y);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Once focus is off, or while nothing is drawn, the view no longer handles its own touches.
        if (!isFocusable() || markMatrix == null){
            return(super.dispatchTouchEvent(event));
        }

        // Created once, at the first handled touch, from the measured size and never updated
        // afterwards.
        if (viewRect == null) {
            viewRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The order sets the priority where boxes overlap: scale first, then delete, flip,
                // edit or outside, and drag last.
                if (isInScaleIcon(x, y)) {
                    scaling = true;
                    lastTouchY = y;
                    lastTouchX = x;
                }else if (isInDeleteIcon(x, y)) {
                    deleting = true;
                }else if (isInFlipIcon(x, y)) {
                    flipping = true;
                }else if ((isDrawedit()&&isInEditIcon(x, y)) || !contentRect.contains(x, y)) {
                    outside = true;
                }else{
                    lastTouchY = y;
                    lastTouchX = x;
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Rotates around the center, then compares the finger's distance from the center
                // with the center-to-top-left distance from the last draw; for a rotated and
                // scaled rectangle that equals the distance to the bottom-right handle. For
                // example, 100 versus a finger at 120 gives a step of 1.2.
                if (scaling) {
                    float newRot = calcRotation(event);
                    markMatrix.postRotate(newRot, mappedPoints[8], mappedPoints[9]);
                    float lastLength = distance(mappedPoints[0], mappedPoints[1]);
                    float nowLength = distance(event.getX(), event.getY());
                    // The square root of a square is the absolute difference, so any change in
                    // length applies a scale step.
                    if(Math.sqrt((lastLength - nowLength) * (lastLength - nowLength)) > 0f){
                        float scale = nowLength / lastLength;
                        float newscale = this.scale*scale;
                        // A step that would push the total outside 0.1 to 4 is skipped whole,
                        // while the rotation still applies. For example, 3.8 times 1.1 is 4.18,
                        // which is rejected.
                        if(newscale>=0.1f && newscale<=4f){
                            markMatrix.postScale(scale, scale, mappedPoints[8], mappedPoints[9]);
                            this.scale = newscale;
                        }
                    }
                    invalidate();
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (dragging) {
                    float moveX = x - lastTouchX;
                    float moveY = y - lastTouchY;
                    scaling = false;
                    // Moves of 2 pixels or less return without updating the last position, so
                    // small movements add up until they pass the threshold.
                    if(Math.sqrt(moveX*moveX+moveY*moveY)>2f && isInsideView(moveX, moveY)) {
                        markMatrix.postTranslate(moveX, moveY);
                        postInvalidate();
                    } else {
                        return true;
                    }

                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Delete or flip fires only if the finger lifts inside the same icon it pressed
                // down on; otherwise UP falls through to the reset below.
                if (isInDeleteIcon(x, y) && deleting) {
                    removeSelf();
                    return true;
                } else if (isInFlipIcon(x, y) && flipping) {
                    flipHorizontal();
                    return true;
                }
                // otherwise reset the touch state like a cancel
            case MotionEvent.ACTION_CANCEL:
                lastTouchX = 0;
                lastTouchY = 0;
                scaling = false;
                dragging = false;
                deleting = false;
                flipping = false;
                outside = false;
                break;
        }

        // While a matrix exists and the view is focusable, it consumes every event itself.
        return true;
    }

    public int getAlign() {
        return align;
    }

    /**
     * Renders the view at its current size into a new bitmap with the frame and icons hidden, by
     * switching showDrawController off around draw.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(
                getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        showDrawController = false;
        draw(canvas);
        showDrawController = true;
        canvas.save();

        return bitmap;
    }

    public int getCircle() {
        return circle;
    }

    public String getColor() {
        return color;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public String getFont() {
        return font;
    }

    public Matrix getMarkMatrix(){
        return markMatrix;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null || markMatrix == null) {
            return;
        }

        // Mapping here is the only place mappedPoints and contentRect are refreshed, so touch hit
        // tests use the geometry of the last frame drawn.
        markMatrix.mapPoints(mappedPoints, originalPoints);
        markMatrix.mapRect(contentRect, originalRect);

        canvas.drawBitmap(bitmap, markMatrix, bitmapPaint);

        // The controls appear only when the view is focusable and showDrawController is on, which
        // lets getBitmap capture the sticker alone.
        if (!showDrawController || !isFocusable()){
            return;
        }
        // Joins the four corners in order to draw the rotated frame.
        canvas.drawLine(mappedPoints[0], mappedPoints[1],
                mappedPoints[2], mappedPoints[3],
                linePaint);
        canvas.drawLine(mappedPoints[2], mappedPoints[3],
                mappedPoints[4], mappedPoints[5],
                linePaint);
        canvas.drawLine(mappedPoints[4], mappedPoints[5],
                mappedPoints[6], mappedPoints[7],
                linePaint);
        canvas.drawLine(mappedPoints[6], mappedPoints[7],
                mappedPoints[0], mappedPoints[1],
                linePaint);

        // Each icon is drawn centered on its corner.
        canvas.drawBitmap(scaleIcon,
                mappedPoints[4] - (scaleIconWidth / 2),
                mappedPoints[5] - (scaleIconHeight / 2),
                linePaint);

        canvas.drawBitmap(deleteIcon,
                mappedPoints[0] - (deleteIconWidth / 2),
                mappedPoints[1] - (deleteIconHeight / 2),
                linePaint);

        canvas.drawBitmap(flipIcon,
                mappedPoints[2] - (flipIconWidth / 2),
                mappedPoints[3] - (flipIconHeight / 2),
                linePaint);

        if(isDrawedit()){
            canvas.drawBitmap(editIcon,
                    mappedPoints[6] - (editIconWidth / 2),
                    mappedPoints[7] - (editIconHeight / 2),
                    linePaint);
        }
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setCircle(int circle) {
        this.circle = circle;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDrawedit(boolean drawedit) {
        this.drawedit = drawedit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        postInvalidate();
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setOnStickerDeleteListener(final OnStickerDeleteListener onStickerDeleteListener) {
        deleteListener = onStickerDeleteListener;
    }

    public void setShowDrawController(boolean showDrawController) {
        this.showDrawController = showDrawController;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Does the same work as setImage with useScale true: a new matrix centers the bitmap in a
     * square the width of the screen.
     */
    public void setWaterMark(Bitmap bitmap) {
        this.bitmap = bitmap;
        scale = 1f;
        setFocusable(true);
        try{
            float width = this.bitmap.getWidth();
            float height = this.bitmap.getHeight();

            originalPoints = new float[]{0, 0, width, 0, width, height, 0, height, width/2, height/2};
            originalRect = new RectF(0, 0, width, height);
            mappedPoints = new float[10];
            contentRect = new RectF();

            markMatrix = new Matrix();
            float tranx = (DisplayUtils.getScreenWidth(getContext())-this.bitmap.getWidth())/2.0f;
            float trany = (DisplayUtils.getScreenWidth(getContext())-this.bitmap.getHeight())/2.0f;
            markMatrix.postTranslate(tranx, trany);
        }catch(Exception e){
            e.printStackTrace();
        }
        postInvalidate();
    }

}

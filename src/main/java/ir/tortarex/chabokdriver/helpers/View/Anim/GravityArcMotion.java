/*
 * Builds the curved path a transition follows between two points, replacing the platform
 * ArcMotion's arc calculation while keeping its angle settings. Each setter stores its angle and
 * caches the tangent of half that angle, and getPath reads these cached tangents on every call.
 * getPath chooses one control point for a horizontal, vertical or diagonal move, then draws a
 * cubic curve toward it.
 */
package ir.tortarex.chabokdriver.helpers.View.Anim;

import android.content.Context;
import android.graphics.Path;
import android.transition.ArcMotion;
import android.util.AttributeSet;

public class GravityArcMotion extends ArcMotion {

    private static final float DEFAULT_MIN_ANGLE_DEGREES = 0;
    private static final float DEFAULT_MAX_ANGLE_DEGREES = 70;

    /**
     * Tangent of half the 70 degree default, about 0.70, in the same half-angle form the setters
     * cache.
     */
    private static final float DEFAULT_MAX_TANGENT = (float) Math.tan(Math.toRadians(
            DEFAULT_MAX_ANGLE_DEGREES / 2f));

    private float mMinimumHorizontalAngle = DEFAULT_MIN_ANGLE_DEGREES;
    private float mMinimumVerticalAngle = DEFAULT_MIN_ANGLE_DEGREES;
    private float mMaximumAngle = DEFAULT_MAX_ANGLE_DEGREES;

    /**
     * Both minimum tangents start at 0, so by default horizontal and vertical moves come out as
     * straight lines.
     */
    private float mMinimumVerticalTangent = 0;
    private float mMinimumHorizontalTangent = 0;
    private float mMaximumTangent = DEFAULT_MAX_TANGENT;

    public GravityArcMotion() {
        super();
    }

    public GravityArcMotion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMinimumHorizontalAngle(float angleInDegrees) {
        // The angle is stored before toTangent checks it, so an out-of-range value stays in this
        // field even though the call throws and the tangent keeps its old value.
        mMinimumHorizontalAngle = angleInDegrees;
        mMinimumHorizontalTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMinimumHorizontalAngle() {
        return mMinimumHorizontalAngle;
    }

    @Override
    public void setMinimumVerticalAngle(float angleInDegrees) {
        mMinimumVerticalAngle = angleInDegrees;
        mMinimumVerticalTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMinimumVerticalAngle() {
        return mMinimumVerticalAngle;
    }

    @Override
    public void setMaximumAngle(float angleInDegrees) {
        mMaximumAngle = angleInDegrees;
        mMaximumTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMaximumAngle() {
        return mMaximumAngle;
    }

    private static float toTangent(float arcInDegrees) {
        // Rejecting angles outside 0 to 90 keeps every cached tangent between 0 and tan(45°) = 1.
        if (arcInDegrees < 0 || arcInDegrees > 90) {
            throw new IllegalArgumentException("Arc must be between 0 and 90 degrees");
        }
        return (float) Math.tan(Math.toRadians(arcInDegrees / 2));
    }

    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {


        final Path path = new Path();
        path.moveTo(startX, startY);
        float ex, ey;
        if (startY == endY) { // Horizontal
            ex = (endX + startX) / 2;
            // The control point is offset from the midpoint by the tangent times half the
            // distance, e.g. start (0,0), end (100,0) and a 90 degree minimum give tangent 1 and
            // control point (50,50).
            ey = startY + mMinimumHorizontalTangent * (Math.abs(endX - startX)) / 2;
        } else if (startX == endX) { // Vertical
            ex = startX + mMinimumVerticalTangent * (Math.abs(endY - startY)) / 2;
            ey = (endY + startY) / 2;
        } else {
            // Calculate the circle containing the points (startX,startY) and
            // (endX,endY) with the center lying on a vertical or horizontal line
            // through (endX, endY)
            float dx = endX - startX;
            float dy = endY < startY ? startY - endY : endY - startY;
            // This is the squared distance, e.g. dx 30 and dy 40 give 2500.
            float hypotenuse = (dx * dx + dy * dy);

            // Middle point between (startX, startY) and (endX, endY)
            float dpx = (startX + endX) / 2;
            float dpy = (startY + endY) / 2;

            float ecSq = hypotenuse / 4;
            float eSq;

            if (Math.abs(dx) < Math.abs(dy)) {
                // Circle center lies on the vertical line through the end point
                eSq = ecSq * mMinimumVerticalTangent * mMinimumVerticalTangent;
                // With dx 30 and dy 40 this branch applies, and the centre lies 2500 / 80 = 31.25
                // past endY.
                ey = endY + (hypotenuse / (dy * 2));
                ex = endX;
            } else {
                // Circle center lies on the horizontal line through the end point
                ex = endX + (hypotenuse / (dx * 2));
                eSq = ecSq * mMinimumHorizontalTangent * mMinimumHorizontalTangent;
                ey = endY;
            }
            float ecx = dpx - ex;
            float ecy = dpy - ey;
            float ecd2 = ecx * ecx + ecy * ecy;
            float maxEcd2 = ecSq * mMaximumTangent * mMaximumTangent;
            // A control point nearer the midpoint than the minimum keeps eSq and is pushed out,
            // one farther than the maximum is pulled in to it, and any other point sets eSq to 0
            // so it is left unscaled.
            if (!(ecd2 < eSq)) {
                if (ecd2 > maxEcd2) {
                    eSq = maxEcd2;
                } else {
                    eSq = 0;
                }
            }

            if (eSq != 0) {
                // The control point is outside of the allowed area,
                // scale it towards the middle point
                float ratio = (float) Math.sqrt(eSq / ecd2);
                ex = (ex - dpx) * ratio + dpx;
                ey = dpy + ratio * (ey - dpy);
            }
        }

        // Middle point between (startX, startY) and the control point
        float mx = (startX + ex) / 2;
        float my = (startY + ey) / 2;

        // Middle point between the control point and (endX, endY)
        float mx2 = (ex + endX) / 2;
        float my2 = (ey + endY) / 2;

        path.cubicTo(mx, my, mx2, my2, endX, endY);

        return path;
    }
}

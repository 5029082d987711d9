/*
 * Shows a layout inflated from a resource in a PopupWindow next to an anchor view. The Builder
 * gathers the options, and build requires an anchor. The constructor stacks the content and an
 * arrow image in a vertical LinearLayout, ordered so that the arrow sits between the content and
 * the anchor. show measures that stack and places it centred on the anchor, above it or below it,
 * and every way of closing reaches the optional dismiss listener.
 */
package air.be.mobly.goapp.viewUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A popup of a given layout shown beside an anchor view, with an arrow pointing at it.
 */
public class MoblyToolTip {

    /**
     * Receives the tooltip that closed, so one listener can serve several tooltips.
     */
    public interface OnDismissListener {
        void onDismiss(MoblyToolTip tooltip);
    }

    private final PopupWindow popup;
    private final View anchor;
    private final View content;
    /**
     * Only Gravity.BOTTOM places the tooltip under the anchor; every other value, including the
     * TOP default, places it above.
     */
    private final int gravity;

    /**
     * Builds the whole view tree and popup once; show and dismiss only place and remove it, so the
     * same tooltip can be shown again.
     */
    private MoblyToolTip(Builder builder) {
        Context context = builder.context;
        anchor = builder.anchorView;
        gravity = builder.gravity;
        // Inflated without a parent, so the layout's own root layout parameters are dropped and it
        // wraps its content inside the LinearLayout.
        content = LayoutInflater.from(context).inflate(builder.contentLayout, null, false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // The arrow view is always added; without a drawable it is an empty ImageView that takes
        // no space.
        ImageView arrow = new ImageView(context);
        if (builder.arrowDrawable != null) {
            arrow.setImageDrawable(builder.arrowDrawable);
            // Rotated half a turn when the tooltip sits below the anchor, so a single drawable
            // serves both sides.
            if (gravity == Gravity.BOTTOM) arrow.setRotation(180f);
        }
        // Below the anchor the arrow comes first and points up at it; above, it comes last and
        // points down.
        if (gravity == Gravity.BOTTOM) {
            root.addView(arrow);
            root.addView(content);
        } else {
            root.addView(content);
            root.addView(arrow);
        }
        // modal and focusable both just make the popup focusable; modal has no other effect here.
        popup = new PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                builder.focusable || builder.modal);
        // PopupWindow needs a background drawable for outside touches to close it on older Android
        // versions; a transparent one keeps only the layout visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        // The click listener sits on the whole stack, so a tap on the content or on the arrow
        // closes the tooltip.
        if (builder.dismissOnInsideTouch) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
        }
        final OnDismissListener listener = builder.onDismissListener;
        // The listener is taken from the builder at build time. It fires for every close: outside
        // touch, inside touch or a call to dismiss.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) listener.onDismiss(MoblyToolTip.this);
            }
        });
    }

    /**
     * Searches only the inflated content, not the arrow, so callers can fill in the tooltip's
     * views after build.
     */
    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    /**
     * The anchor must already be laid out and attached; before that its screen location and size
     * read as zero.
     */
    public void show() {
        View root = popup.getContentView();
        // An unspecified measure gives the stack's natural size, which the placement needs before
        // the popup has been shown.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres on the anchor: an anchor at x 100 that is 40 wide, with a 200-wide tooltip,
        // gives 100 + 20 - 100 = 20.
        int x = location[0] + anchor.getWidth() / 2 - root.getMeasuredWidth() / 2;
        int y = gravity == Gravity.BOTTOM ? location[1] + anchor.getHeight() : location[1] - root.getMeasuredHeight();
        // The coordinates are clamped at 0 so the tooltip can't start off the left or top edge;
        // the right and bottom edges are not checked.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Defaults: the tooltip is shown above the anchor, not focusable, and touches inside or
     * outside close it.
     */
    public static class Builder {
        private final Context context;
        private View anchorView;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal = false;
        private boolean focusable = false;
        private OnDismissListener onDismissListener;
        private int gravity = Gravity.TOP;
        private Drawable arrowDrawable;
        /**
         * Stays 0 unless contentView is called. build checks only the anchor, so a layout must be
         * given before building.
         */
        private int contentLayout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowDrawable(Drawable drawable) {
            this.arrowDrawable = drawable;
            return this;
        }

        public Builder contentView(@LayoutRes int layoutId) {
            this.contentLayout = layoutId;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public MoblyToolTip build() {
            // The anchor is checked up front because show reads its position and size.
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not set");
            return new MoblyToolTip(this);
        }
    }
}

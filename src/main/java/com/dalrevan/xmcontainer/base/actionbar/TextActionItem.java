/*
 * Builds a title-bar action item around a TextView inflated from a shared layout. It sets the text
 * and can place a compound drawable on one of four sides, where top and bottom also change padding
 * and text size.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalrevan.xmcontainer.share.ShareLayoutRes;

/**
 * Action item backed by a TextView inflated from view_action_bar_textview.
 */
public class TextActionItem extends ActionItem<TextView> {

	public TextActionItem(Context context, String text, String title) {
		super(createTextView(context), title);
		setText(text);
	}

	/**
	 * drawable_location follows setDrawable's codes, and no title is passed here.
	 */
	public TextActionItem(Context context, String text, int drawable_id, int drawable_location) {
		super(createTextView(context));
		setText(text);
		setDrawable(drawable_id, drawable_location);
	}

	private static TextView createTextView(Context context) {
		return (TextView) View.inflate(context, ShareLayoutRes.view_action_bar_textview, null);
	}

	/**
	 * set compound drawable for the textview.
	 * drawable_location : 0 left, 1 right, 2 top, 3 bottom
	 * (top and bottom also add vertical padding and use a smaller text size)
	 */
	public void setDrawable(int drawable_id, int drawable_location) {
		Drawable drawable = getContext().getResources().getDrawable(drawable_id);
		if (drawable != null) {
			// setCompoundDrawables draws with the bounds already on the drawable, so they are set
			// to its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			final float scale = getContext().getResources().getDisplayMetrics().density;
			// 8 dp of vertical padding, e.g. 24 px at density 3.0; a location other than 0 to 3
			// leaves the view unchanged.
			int padPix = (int) (8 * scale);
			if (drawable_location == 0) {
				getView().setCompoundDrawables(drawable, null, null, null);
			} else if (drawable_location == 1) {
				getView().setCompoundDrawables(null, null, drawable, null);
			} else if (drawable_location == 2) {
				getView().setCompoundDrawables(null, drawable, null, null);
				getView().setPadding(0, padPix, 0, padPix);
				// A plain float passed to setTextSize is in sp.
				getView().setTextSize(12);
			} else if (drawable_location == 3) {
				getView().setCompoundDrawables(null, null, null, drawable);
				getView().setPadding(0, padPix, 0, padPix);
				getView().setTextSize(12);
			}
		}
	}

	public void setText(CharSequence text) {
		// Null or empty text leaves the text from the layout as it is.
		if (!TextUtils.isEmpty(text)) {
			getView().setText(text);
		}
	}

}

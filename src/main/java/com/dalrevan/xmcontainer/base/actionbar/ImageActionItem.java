/*
 * Builds a title-bar action item around an ImageView that has the button background and
 * density-scaled width and padding limits. The image comes either from a resource id or from a URL
 * loaded through BitmapManager.
 */
package com.dalrevan.xmcontainer.base.actionbar;

import android.content.Context;
import android.widget.ImageView;

import com.dalrevan.xmcontainer.ActionBarDrawables;
import com.dalrevan.xmcontainer.util.BitmapManager;

/**
 * Action item backed by an ImageView.
 */
public class ImageActionItem extends ActionItem<ImageView> {

	public ImageActionItem(Context context, int resId, String title) {
		super(createImageView(context), title);
		setImageResId(resId);
	}
	
	public ImageActionItem(Context context, String imgUrl){
		super(createImageView(context));
		loadImage(imgUrl);
	}

	/**
	 * create ImageView with the action button background and size limits
	 */
	private static ImageView createImageView(Context context) {
		ImageView imageView = new ImageView(context);
		imageView.setBackgroundResource(ActionBarDrawables.common_btn_in_black);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Values are in dp scaled to pixels, e.g. density 2.0 gives max width 120 px, min width 84
		// px and 20 px side padding.
		final float scale = context.getResources().getDisplayMetrics().density;
		imageView.setMaxWidth((int) (60 * scale));
		imageView.setMinimumWidth((int) (42 * scale));
		int padPix = (int) (10*scale);
		imageView.setPadding(padPix, 0, padPix, 0);
		return imageView;
	}
	
	public void loadImage(String imgUrl) {
		BitmapManager.loadImage(getView(), null, null, null, imgUrl);
	}
	
	public void setImageResId(int resId){
		getView().setImageResource(resId);
	}

}

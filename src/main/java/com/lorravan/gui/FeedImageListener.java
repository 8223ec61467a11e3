package com.lorravan.gui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image-load callback that copies a finished bitmap into the ImageView given at construction. The
 * adapter argument is not kept, and other loading events fall to the base class's empty handlers.
 */
final class FeedImageListener extends SimpleImageLoadingListener {
	
	private ImageView imageView;
	
	FeedImageListener(FeedItemAdapter itemAdapter, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}
}

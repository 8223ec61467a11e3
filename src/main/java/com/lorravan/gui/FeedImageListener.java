package com.lorravan.gui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts the loaded bitmap straight into the thumbnail view given at construction.
 */
final class FeedImageListener extends com.c.a.b.f.a_2 {
	
	private ImageView imageView;
	
	FeedImageListener(FeedItemAdapter itemAdapter, ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final void a(Bitmap loadedImage) {
		imageView.setImageBitmap(loadedImage);
	}
}

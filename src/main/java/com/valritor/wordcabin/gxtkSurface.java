/*
 * Holds an image's bitmap and reports its width and height in pixels.
 */
package com.valritor.wordcabin;

import android.graphics.Bitmap;

/**
 * An image's pixels.
 */
class gxtkSurface{
	Bitmap bitmap;
	gxtkSurface(Bitmap bitmap){
		this.bitmap=bitmap;
	}
	int Width(){
		return bitmap.getWidth();
	}
	int Height(){
		return bitmap.getHeight();
	}
}

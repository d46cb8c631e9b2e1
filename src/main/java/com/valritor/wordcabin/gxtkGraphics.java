package com.valritor.wordcabin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Graphics device over android.graphics.Canvas. Each render draws into a frame Bitmap the size of
 * the game view (reused while the size holds), which the view then shows. Colour (0-255) tints
 * images by multiplication and fills shapes; alpha (0-1) multiplies both.
 */
class gxtkGraphics{
	Bitmap frame;
	Bitmap shown;
	Canvas canvas;
	final Matrix matrix=new Matrix();
	final Paint fill=new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint image=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	final Rect src=new Rect();
	final RectF dst=new RectF();
	int red=255,green=255,blue=255,alpha=255;
	int BeginRender(){
		BBAndroidGame t_game=BBAndroidGame.AndroidGame();
		int t_w=t_game.GetDeviceWidth();
		int t_h=t_game.GetDeviceHeight();
		if(frame==null || frame.getWidth()!=t_w || frame.getHeight()!=t_h){
			frame=Bitmap.createBitmap(t_w,t_h,Bitmap.Config.ARGB_8888);
			canvas=new Canvas(frame);
		}else{
			frame.eraseColor(0);
		}
		return 1;
	}
	void EndRender(){
		shown=frame;
		BBAndroidGame.AndroidGame().GetGameView().invalidate();
	}
	/**
	 * The last finished frame (null before the first). The same Bitmap is drawn over by later
	 * frames: copy it to keep it.
	 */
	Bitmap Frame(){
		return shown;
	}
	void DiscardGraphics(){
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0,0,1});
		canvas.setMatrix(matrix);
	}
	/**
	 * Every node sets its colour as it renders; an unchanged colour makes no new filter.
	 */
	void SetColor(float r,float g,float b){
		if(Clamp(r)==red && Clamp(g)==green && Clamp(b)==blue){
			return;
		}
		red=Clamp(r);
		green=Clamp(g);
		blue=Clamp(b);
		image.setColorFilter(red==255 && green==255 && blue==255 ? null : new LightingColorFilter(Color.rgb(red,green,blue),0));
		fill.setColor(Color.argb(alpha,red,green,blue));
	}
	void SetAlpha(float a){
		alpha=Clamp(a*255);
		image.setAlpha(alpha);
		fill.setColor(Color.argb(alpha,red,green,blue));
	}
	static int Clamp(float v){
		return Math.max(0,Math.min(255,(int)v));
	}
	/**
	 * Fills the whole frame, whatever the matrix.
	 */
	void Cls(float r,float g,float b){
		canvas.drawColor(Color.rgb(Clamp(r),Clamp(g),Clamp(b)));
	}
	void DrawRect(float x,float y,float w,float h){
		canvas.drawRect(x,y,x+w,y+h,fill);
	}
	void DrawOval(float x,float y,float w,float h){
		canvas.drawOval(x,y,x+w,y+h,fill);
	}
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		src.set(srcx,srcy,srcx+srcw,srcy+srch);
		dst.set(x,y,x+srcw,y+srch);
		canvas.drawBitmap(surface.bitmap,src,dst,image);
	}
}

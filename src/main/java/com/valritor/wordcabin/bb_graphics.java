/*
 * Keeps the render state for drawing in static fields: a device set by g_SetGraphicsDevice and one
 * shared context that every setter writes. Colour and alpha go to the device at once. The matrix
 * calls only update the context and mark it dirty, and each draw call runs p_Validate first.
 * g_BeginRender must run at the start of each frame to reset the matrix stack, matrix, colour and
 * alpha. g_DrawImageRect2 builds a temporary transform with push, translate, rotate, scale and pop
 * around a plain draw.
 */
package com.valritor.wordcabin;

import android.graphics.Bitmap;

/**
 * Mojo drawing over the render device, in device pixels with the origin top left. The current
 * matrix, colour and alpha live in g_context; the device gets the matrix before each draw.
 */
class bb_graphics{
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context=new c_GraphicsContext().m_GraphicsContext_new();
	static void g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_renderDevice=t_dev;
	}
	static void g_SetFont(c_Image t_font,int t_firstChar){
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
	}
	static void g_BeginRender(){
		// Resetting the stack pointer drops any pushes left unmatched in the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
	}
	static void g_EndRender(){
	}
	/**
	 * Frames side by side; null when the asset is missing.
	 */
	static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		Bitmap t_bitmap=BBAndroidGame.AndroidGame().LoadBitmap(t_path);
		return t_bitmap!=null ? new c_Image().m_Image_new().p_Init(new gxtkSurface(t_bitmap),t_frameCount,t_flags) : null;
	}
	/**
	 * Frames of the given size, row by row over the sheet; null when the asset is missing.
	 */
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		Bitmap t_bitmap=BBAndroidGame.AndroidGame().LoadBitmap(t_path);
		return t_bitmap!=null ? new c_Image().m_Image_new().p_Init2(new gxtkSurface(t_bitmap),0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags,0,0,t_bitmap.getWidth()) : null;
	}
	static void g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
	}
	static void g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// Sent at once, unlike the matrix, which waits for the next draw.
		g_renderDevice.SetColor(t_r,t_g,t_b);
	}
	static void g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
	}
	static void g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		t_c.m_ix=t_ix;
		t_c.m_iy=t_iy;
		t_c.m_jx=t_jx;
		t_c.m_jy=t_jy;
		t_c.m_tx=t_tx;
		t_c.m_ty=t_ty;
		// Nothing reaches the device here; the dirty flag lets the next p_Validate send the new
		// matrix.
		t_c.m_matDirty=1;
	}
	/**
	 * Each push takes six slots of m_matrixStack, so the array's length bounds how deep pushes can
	 * nest.
	 */
	static void g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		float[] t_s=t_c.m_matrixStack;
		int t_sp=t_c.m_matrixSp;
		t_s[t_sp]=t_c.m_ix;
		t_s[t_sp+1]=t_c.m_iy;
		t_s[t_sp+2]=t_c.m_jx;
		t_s[t_sp+3]=t_c.m_jy;
		t_s[t_sp+4]=t_c.m_tx;
		t_s[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
	}
	static void g_PopMatrix(){
		c_GraphicsContext t_c=g_context;
		float[] t_s=t_c.m_matrixStack;
		// Needs a matching push first; at depth 0 this index would be -6.
		int t_sp=t_c.m_matrixSp-6;
		g_SetMatrix(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
		t_c.m_matrixSp=t_sp;
	}
	/**
	 * Applies (ix,iy,jx,jy,tx,ty) before the current matrix.
	 */
	static void g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// The translation goes through the current axes: with a current scale of 2 (ix=jy=2,
		// tx=ty=0), g_Translate(10,5) gives tx=10*2+5*0+0=20 and ty=10*0+5*2+0=10.
		g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
	}
	static void g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	static void g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	static void g_Rotate(float t_angle){
		// Degrees are turned into radians; at 90 the x axis maps to (0,-1), which points up on a
		// y-down screen.
		float t_c=(float)Math.cos(t_angle*bb_std_lang.D2R);
		float t_s=(float)Math.sin(t_angle*bb_std_lang.D2R);
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		// Validating first makes sure a pending matrix reaches the device before the shape.
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
	}
	static void g_DrawOval(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawOval(t_x,t_y,t_w,t_h);
	}
	static void g_DrawCircle(float t_x,float t_y,float t_r){
		// The circle becomes its bounding box: r=5 at (10,10) draws the oval (5,5,10,10).
		g_DrawOval(t_x-t_r,t_y-t_r,t_r*2.0f,t_r*2.0f);
	}
	static void g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		g_DrawImageRect(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_frame);
	}
	static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		g_DrawImageRect2(t_image,t_x,t_y,0,0,t_image.m_width,t_image.m_height,t_rotation,t_scaleX,t_scaleY,t_frame);
	}
	static void g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		// t_frame must be a valid index into m_frames.
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// The position is shifted back by the image's m_tx/m_ty, and the source rectangle is
		// offset by the frame's place on the surface.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
	}
	static void g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// Scale applies to the image first, then rotation, then the move to (t_x,t_y); the pop
		// restores the caller's matrix.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_DrawImageRect(t_image,0.0f,0.0f,t_srcX,t_srcY,t_srcWidth,t_srcHeight,t_frame);
		g_PopMatrix();
	}
}

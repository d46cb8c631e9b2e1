package com.valritor.wordcabin;

/**
 * UI fonts and the drawing helpers of the widgets (all in the current matrix, colour and alpha).
 */
class bb_uigraphics{
	static c_BitmapFont g_boldFont;
	static c_BitmapFont g_smallFont;
	/**
	 * An empty array gives white.
	 */
	public static void g_setColor(int[] t_c){
		if(bb_std_lang.length(t_c)==0){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			bb_graphics.g_SetColor((float)t_c[0],(float)t_c[1],(float)t_c[2]);
		}
	}
	/**
	 * One line centred on (t_cx,t_cy), glyphs t_h high, shrunk to fit t_maxW.
	 */
	public static void g_drawText(c_BitmapFont t_font,String t_text,float t_cx,float t_cy,float t_h,float t_maxW){
		float t_tw=t_font.p_TextWidth(t_text);
		float t_s=t_h/t_font.p_GetFontHeight();
		if(t_tw*t_s>t_maxW){
			t_s=t_maxW/t_tw;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(t_cx,t_cy);
		bb_graphics.g_Scale(t_s,t_s);
		t_font.p_DrawText(t_text,-t_tw*0.5f,-t_font.p_GetFontHeight()*0.5f);
		bb_graphics.g_PopMatrix();
	}
	/**
	 * t_slices = {left,top,right,bottom} insets in image pixels. The corners keep their pixel size, or
	 * follow the box height when t_scaleCorners, and shrink when the box is too small for them.
	 */
	public static void g_drawNineSlice(c_Image t_img,int[] t_slices,boolean t_scaleCorners,float t_w,float t_h){
		int t_iw=t_img.p_Width();
		int t_ih=t_img.p_Height();
		float t_k=1.0f;
		if(t_scaleCorners){
			t_k=t_h/(float)t_ih;
		}
		t_k=Math.min(t_k,Math.min(t_w/(float)(t_slices[0]+t_slices[2]),t_h/(float)(t_slices[1]+t_slices[3])));
		int[] t_sx={0,t_slices[0],t_iw-t_slices[2],t_iw};
		int[] t_sy={0,t_slices[1],t_ih-t_slices[3],t_ih};
		float[] t_dx={0.0f,(float)t_slices[0]*t_k,t_w-(float)t_slices[2]*t_k,t_w};
		float[] t_dy={0.0f,(float)t_slices[1]*t_k,t_h-(float)t_slices[3]*t_k,t_h};
		for(int t_i=0;t_i<3;t_i=t_i+1){
			for(int t_j=0;t_j<3;t_j=t_j+1){
				int t_sw=t_sx[t_i+1]-t_sx[t_i];
				int t_sh=t_sy[t_j+1]-t_sy[t_j];
				if(t_sw>0 && t_sh>0){
					bb_graphics.g_DrawImageRect2(t_img,t_dx[t_i],t_dy[t_j],t_sx[t_i],t_sy[t_j],t_sw,t_sh,0.0f,(t_dx[t_i+1]-t_dx[t_i])/(float)t_sw,(t_dy[t_j+1]-t_dy[t_j])/(float)t_sh,0);
				}
			}
		}
	}
	public static void g_drawRoundedRect(float t_x,float t_y,float t_w,float t_h,float t_r){
		t_r=Math.min(t_r,Math.min(t_w,t_h)*0.5f);
		bb_graphics.g_DrawRect(t_x+t_r,t_y,t_w-2.0f*t_r,t_h);
		bb_graphics.g_DrawRect(t_x,t_y+t_r,t_r,t_h-2.0f*t_r);
		bb_graphics.g_DrawRect(t_x+t_w-t_r,t_y+t_r,t_r,t_h-2.0f*t_r);
		bb_graphics.g_DrawOval(t_x,t_y,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x+t_w-2.0f*t_r,t_y,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x,t_y+t_h-2.0f*t_r,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x+t_w-2.0f*t_r,t_y+t_h-2.0f*t_r,2.0f*t_r,2.0f*t_r);
	}
}

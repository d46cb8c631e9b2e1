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
	public static void g_drawRoundedRect(float t_x,float t_y,float t_w,float t_h,float t_r){
		t_r=Math.min(t_r,Math.min(t_w,t_h)*0.5f);
		// The two rects overlap so no anti-aliased seam shows inside.
		bb_graphics.g_DrawRect(t_x+t_r,t_y,t_w-2.0f*t_r,t_h);
		bb_graphics.g_DrawRect(t_x,t_y+t_r,t_w,t_h-2.0f*t_r);
		bb_graphics.g_DrawOval(t_x,t_y,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x+t_w-2.0f*t_r,t_y,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x,t_y+t_h-2.0f*t_r,2.0f*t_r,2.0f*t_r);
		bb_graphics.g_DrawOval(t_x+t_w-2.0f*t_r,t_y+t_h-2.0f*t_r,2.0f*t_r,2.0f*t_r);
	}
}

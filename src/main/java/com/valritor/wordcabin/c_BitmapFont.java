package com.valritor.wordcabin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A font asset is a TrueType file; the pixel size is the number in its file name
 * (roboto_black_63_white_euro.txt is 63 px). White glyph images are made on first use.
 */
class c_BitmapFont{
	Paint m_paint=null;
	float m_ascent=.0f;
	float m_height=.0f;
	float m_kernX=.0f;
	float m_kernY=.0f;
	java.util.HashMap<Character,c_Image> m_glyphs=new java.util.HashMap<Character,c_Image>();
	public static c_BitmapFont m_Load(String t_path,boolean t_unused){
		c_BitmapFont t_font=new c_BitmapFont();
		java.util.regex.Matcher t_m=java.util.regex.Pattern.compile("(\\d+)").matcher(t_path.substring(t_path.lastIndexOf('/')+1));
		t_m.find();
		t_font.m_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		t_font.m_paint.setColor(0xffffffff);
		t_font.m_paint.setTypeface(Typeface.createFromAsset(BBAndroidGame.AndroidGame().GetActivity().getAssets(),t_path));
		t_font.m_paint.setTextSize(Float.parseFloat(t_m.group(1)));
		Paint.FontMetrics t_fm=t_font.m_paint.getFontMetrics();
		t_font.m_ascent=-t_fm.ascent;
		t_font.m_height=(float)Math.ceil(t_fm.descent-t_fm.ascent);
		return t_font;
	}
	public final float p_GetFontHeight(){
		return m_height;
	}
	/**
	 * x is added to every character's advance, y to the step between lines.
	 */
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		m_kernX=t_kerning.m_x;
		m_kernY=t_kerning.m_y;
	}
	public final c_Image p_glyph(char t_c){
		c_Image t_img=m_glyphs.get(t_c);
		if(t_img==null){
			String t_s=String.valueOf(t_c);
			Bitmap t_bmp=Bitmap.createBitmap(Math.max(1,(int)Math.ceil(m_paint.measureText(t_s))),(int)m_height,Bitmap.Config.ARGB_8888);
			new Canvas(t_bmp).drawText(t_s,.0f,m_ascent,m_paint);
			t_img=new c_Image().m_Image_new().p_Init(new gxtkSurface(t_bmp),1,0);
			m_glyphs.put(t_c,t_img);
		}
		return t_img;
	}
	public final float p_TextWidth(String t_text){
		float t_w=.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			t_w+=(float)p_glyph(t_text.charAt(t_i)).p_Width()+m_kernX;
		}
		return t_w;
	}
	/**
	 * Draws with the top-left corner at (x,y), in the current colour, alpha and matrix.
	 */
	public final void p_DrawText(String t_text,float t_x,float t_y){
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			c_Image t_img=p_glyph(t_text.charAt(t_i));
			bb_graphics.g_DrawImage(t_img,t_x,t_y,0);
			t_x+=(float)t_img.p_Width()+m_kernX;
		}
	}
}

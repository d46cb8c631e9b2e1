/*
 * Displays an integer coin total on a background sprite, storing the int in m__value next to the
 * label text so p_value returns it without reading the label.
 */
package com.valritor.wordcabin;

class c_CoinCounter extends c_Sprite
{
	c_Label m_counter;
	int m__value;
	public final void p_value3(int t_val){
		this.m_counter.p_setText(String.valueOf(t_val),"");
		this.m__value=t_val;
	}
	public final int p_value(){
		return this.m__value;
	}
	public final c_CoinCounter m_CoinCounter_new(float t_width){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_coin_counter.png","",1,c_Image.m_DefaultFlags));
		// Scales uniformly by t_width over the current height, so the sprite's height ends up
		// equal to t_width.
		p_resizeBy2(t_width/p_height(),true,true);
		this.m_counter=(new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		this.m_counter.p_resizeBy2(p_height()*0.65f/this.m_counter.p_height(),true,true);
		this.m_counter.p_setPosition(p_width()*0.54f,p_height()*0.5f);
		this.m_counter.p_setColor2(c_ImageManager.m_COLOR_COIN_COUNTER_TEXT);
		p_addChild(this.m_counter);
		p_value3(0);
		return this;
	}
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Sprite_new3();
		return this;
	}
}

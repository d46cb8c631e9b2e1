/*
 * Draws a square coin sprite with a centred bold label showing a count, refitting the label each
 * time the count changes.
 */
package com.valritor.wordcabin;

class c_CoinCountButton extends c_Sprite
{
	c_Label m_coinLabel;
	public final void p_setCoinCount(String t_count){
		this.m_coinLabel.p_setText(t_count,"");
		// Uses the smaller ratio so the text fits inside 65% of both the coin's height and its
		// width.
		this.m_coinLabel.p_resizeBy2(bb_math.g_Min2(p_height()*0.65f/this.m_coinLabel.p_height(),p_width()*0.65f/this.m_coinLabel.p_width()),true,true);
	}
	public final c_CoinCountButton m_CoinCountButton_new(float t_size){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size,t_size,true,true);
		this.m_coinLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		this.m_coinLabel.p_setPosition(p_width()*0.5f,p_height()*0.51f);
		p_addChild(this.m_coinLabel);
		// Gives the empty label an initial fitted size.
		p_setCoinCount("0");
		return this;
	}
	public final c_CoinCountButton m_CoinCountButton_new2(){
		super.m_Sprite_new3();
		return this;
	}
}

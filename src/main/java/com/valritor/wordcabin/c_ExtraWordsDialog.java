package com.valritor.wordcabin;

/**
 * Modal dialog with an OK button that lists the solved extra words above a localised info text.
 * p_setWords builds the word list and shrinks its font until both labels fit.
 */
class c_ExtraWordsDialog extends c_ModalDialog{
	float m_fontScale=.0f;
	c_Label m_wordsLabel=null;
	c_Label m_infoLabel=null;
	public c_ExtraWordsDialog(){
	}
	public final c_ExtraWordsDialog m_ExtraWordsDialog_new(float t_w,float t_h,String t_caption,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_w,t_h,t_caption,t_callback);
		p_addButton("ok",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_confirm.png","",1,c_Image.m_DefaultFlags)));
		// The base scale sets the word text height to 3.5% × 1.25 = 4.375% of the safe height,
		// whatever the font's own height.
		this.m_fontScale=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*1.25f/bb_uigraphics.g_boldFont.p_GetFontHeight();
		this.m_wordsLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,this.m_fontScale,2,false,false,m_content.p_width()*0.8f,0.0f,""));
		this.m_wordsLabel.p_setAnchorPoint(0.5f,0.0f);
		this.m_wordsLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_content.p_addChild(this.m_wordsLabel);
		float t_smallFontScale=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*0.8f/bb_uigraphics.g_smallFont.p_GetFontHeight();
		this.m_infoLabel=(new c_Label().m_Label_new(c_TextManager.m_extraWordsInfo[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,t_smallFontScale,2,false,false,m_content.p_width()*0.9f,0.0f,""));
		this.m_infoLabel.p_setAnchorPoint(0.5f,0.0f);
		this.m_infoLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_content.p_addChild(this.m_infoLabel);
		return this;
	}
	public final c_ExtraWordsDialog m_ExtraWordsDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	/**
	 * Joins the solved extra words with single spaces; with none, the label is set to an empty
	 * string. Sizing starts again from the base scale on every call, so a shorter list can grow
	 * back.
	 */
	public final void p_setWords(c_ArrayList7 t_words){
		String t_wdl="";
		for(int t_i=0;t_i<t_words.p_Size();t_i=t_i+1){
			c_WordData t_wd=t_words.p_Get2(t_i);
			if(t_wd.m_isExtraWord && t_wd.p_isSolved()){
				if(t_wdl.length()>0){
					t_wdl=t_wdl+(" "+t_wd.m_word);
				}else{
					t_wdl=t_wd.m_word;
				}
			}
		}
		this.m_wordsLabel.p_setFontScale2(this.m_fontScale);
		this.m_wordsLabel.p_setText(t_wdl,"");
		float t_h=this.m_wordsLabel.p_height()+this.m_infoLabel.p_height();
		// Shrinks only the words label, by 5% per step (1.0, 0.95, 0.9025 and so on), until both
		// labels together fit within 90% of the content height.
		while(t_h>m_content.p_height()*0.9f){
			this.m_wordsLabel.p_setFontScale2(this.m_wordsLabel.p_getFontScaleY()*0.95f);
			this.m_wordsLabel.p_setText(t_wdl,"");
			t_h=this.m_wordsLabel.p_height()+this.m_infoLabel.p_height();
		}
		// Centres both labels as one block vertically and places the info label directly under the
		// words.
		this.m_wordsLabel.p_setPosition(m_content.p_width()*0.5f,(m_content.p_height()-t_h)*0.5f);
		this.m_infoLabel.p_setPosition(m_content.p_width()*0.5f,this.m_wordsLabel.p_bottom());
	}
}

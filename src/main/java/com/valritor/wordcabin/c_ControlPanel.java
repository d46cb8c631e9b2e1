/*
 * Lays out a strip of four sprite buttons that swap in pairs between edit mode and normal mode,
 * and forwards each tap on a visible button to the fireplace by its index. Buttons 0 and 2 share
 * the right slot and 1 and 3 the left, so p_setEditMode shows either 0 and 1 or 2 and 3. Touch and
 * mode-switch animations resize a button and then scale it back to the panel height.
 */
package com.valritor.wordcabin;

class c_ControlPanel extends c_Node2d implements c_IUserInputReceiver
{
	c_Fireplace m_fireplace;
	c_Sprite[] m_btns=new c_Sprite[4];
	c_Label m_lblHelp;
	c_Label m_lblShuffle;
	float m_touchPadding;
	boolean m_isEditMode;
	boolean m_isLocked;
	public final c_ControlPanel m_ControlPanel_new(float t_width,float t_height,c_Fireplace t_fp){
		super.m_Node2d_new();
		this.m_fireplace=t_fp;
		p_setSize(t_width,t_height,true,true);
		this.m_btns[0]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_confirm.png","",1,c_Image.m_DefaultFlags));
		this.m_btns[0].p_resizeBy2(t_height/this.m_btns[0].p_height(),true,true);
		this.m_btns[0].p_setPosition(t_width-t_height*0.5f,t_height*0.5f);
		p_addChild(this.m_btns[0]);
		// Normal mode starts with buttons 2 and 3 visible, matching the default false of
		// m_isEditMode.
		this.m_btns[0].p_visible2(false);
		this.m_btns[1]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_erase.png","",1,c_Image.m_DefaultFlags));
		this.m_btns[1].p_resizeBy2(t_height/this.m_btns[1].p_height(),true,true);
		this.m_btns[1].p_setPosition(t_height*0.5f,t_height*0.5f);
		p_addChild(this.m_btns[1]);
		this.m_btns[1].p_visible2(false);
		this.m_btns[2]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_help.png","",1,c_Image.m_DefaultFlags));
		this.m_btns[2].p_resizeBy2(t_height/this.m_btns[2].p_height(),true,true);
		this.m_btns[2].p_setPosition(t_width-t_height*0.5f,t_height*0.5f);
		p_addChild(this.m_btns[2]);
		this.m_lblHelp=(new c_Label().m_Label_new(c_UIText.m_hint[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		this.m_lblHelp.p_resizeBy2(t_height*0.35f/this.m_lblHelp.p_height(),true,true);
		this.m_lblHelp.p_setAnchorPoint(0.5f,1.0f);
		// Anchored by its bottom centre at the button's local y of 0, horizontally centred on the
		// button.
		this.m_lblHelp.p_setPosition(this.m_btns[2].p_width()*0.5f,0.0f);
		this.m_btns[2].p_addChild(this.m_lblHelp);
		this.m_btns[3]=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_shuffle.png","",1,c_Image.m_DefaultFlags));
		this.m_btns[3].p_resizeBy2(t_height/this.m_btns[3].p_height(),true,true);
		this.m_btns[3].p_setPosition(t_height*0.5f,t_height*0.5f);
		p_addChild(this.m_btns[3]);
		this.m_lblShuffle=(new c_Label().m_Label_new(c_TextManager.m_hbBigText[bb_director.g_uiLanguageId][2],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		this.m_lblShuffle.p_resizeBy2(t_height*0.35f/this.m_lblShuffle.p_height(),true,true);
		this.m_lblShuffle.p_setAnchorPoint(0.5f,1.0f);
		this.m_lblShuffle.p_setPosition(this.m_btns[3].p_width()*0.5f,0.0f);
		this.m_btns[3].p_addChild(this.m_lblShuffle);
		// Widens the hit area so a short panel still gets a touch target 8.5% of the safe height
		// tall; safe height 1000 and panel height 65 give (85 − 65) / 2 = 10 on each side, clamped
		// to 0 when the panel is taller.
		this.m_touchPadding=(c_UIGraphics.m_SAFE_HEIGHT()*0.085f-t_height)*0.5f;
		if(this.m_touchPadding<0.0f){
			this.m_touchPadding=0.0f;
		}
		return this;
	}
	public final c_ControlPanel m_ControlPanel_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final c_Point p_getButtonPos(int t_index){
		// Hidden buttons yield null, so callers must handle a missing position.
		if(this.m_btns[t_index].p_visible()){
			return new c_Point().m_Point_new2(this.m_btns[t_index].p_x(),this.m_btns[t_index].p_y());
		}
		return null;
	}
	public final void p_animateIn(c_Sprite t_sprite){
		t_sprite.p_removeAllActions();
		// Starts at 5% of the panel height; the scale of 20.0 brings it back to full panel height
		// (0.05 × 20 = 1).
		t_sprite.p_resizeBy2(p_height()*0.05f/t_sprite.p_height(),true,true);
		t_sprite.p_addAction((new c_ScaleAction().m_ScaleAction_new(20.0f,500,null,23)));
	}
	public final void p_restoreBtnSize(c_Sprite t_sprite){
		t_sprite.p_removeAllActions();
		// Removing actions first stops a running scale from overriding this exact panel-height
		// size.
		t_sprite.p_resizeBy2(p_height()/t_sprite.p_height(),true,true);
	}
	public final void p_setEditMode(boolean t_mode,boolean t_animate){
		// A call with the current mode returns early, so the buttons are not animated again.
		if(this.m_isEditMode==t_mode){
			return;
		}
		this.m_isEditMode=t_mode;
		if(t_mode){
			this.m_btns[2].p_visible2(false);
			this.m_btns[3].p_visible2(false);
			this.m_btns[0].p_visible2(true);
			this.m_btns[1].p_visible2(true);
			if(t_animate){
				p_animateIn(this.m_btns[0]);
				p_animateIn(this.m_btns[1]);
			}else{
				p_restoreBtnSize(this.m_btns[0]);
				p_restoreBtnSize(this.m_btns[1]);
			}
		}else{
			this.m_btns[2].p_visible2(true);
			this.m_btns[3].p_visible2(true);
			this.m_btns[0].p_visible2(false);
			this.m_btns[1].p_visible2(false);
			if(t_animate){
				p_animateIn(this.m_btns[2]);
				p_animateIn(this.m_btns[3]);
			}else{
				p_restoreBtnSize(this.m_btns[2]);
				p_restoreBtnSize(this.m_btns[3]);
			}
		}
	}
	public final void p_animateTouch(c_Sprite t_sprite){
		t_sprite.p_removeAllActions();
		// Pops to 1.25 × the panel height, and the 0.8 scale returns it to 1.25 × 0.8 = 1.0.
		t_sprite.p_resizeBy2(p_height()*1.25f/t_sprite.p_height(),true,true);
		t_sprite.p_addAction((new c_ScaleAction().m_ScaleAction_new(0.8f,500,null,23)));
	}
	public final boolean p_receiveInput(){
		if(this.m_isLocked){
			return false;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// Buttons are tested in index order and only the first visible hit is handled; hidden
			// buttons sharing the same slot are skipped.
			for(int t_i=0;t_i<bb_std_lang.length(this.m_btns);t_i=t_i+1){
				if(this.m_btns[t_i].p_visible() && this.m_btns[t_i].p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),this.m_touchPadding,this.m_touchPadding)){
					p_animateTouch(this.m_btns[t_i]);
					this.m_fireplace.p_onControlPanelButtonPressed(t_i);
					return true;
				}
			}
		}
		return false;
	}
}

/*
 * Shows a thank-you modal that, once its open animation ends, reveals a coin labelled with the
 * periodic bonus and fires three star emitters when that coin is tapped. p_onActionComplete
 * reveals the coin, p_receiveInput consumes one tap, and p_show hides the coin on any visibility
 * change; m_canTapCoin links each reveal to a single tap.
 */
package com.valritor.wordcabin;

class c_BonusDialog extends c_ModalDialog
{
	c_Label m_text;
	float m_stdCoinHeight;
	c_CoinCountButton m_coin;
	c_Emitter[] m_starEmitters=new c_Emitter[3];
	boolean m_canTapCoin;
	public final c_BonusDialog m_BonusDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_width,t_height,t_title,t_callback);
		p_addButton("ok",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_confirm.png","",1,c_Image.m_DefaultFlags)));
		this.m_text=(new c_Label().m_Label_new(c_UIText.m_thankYou[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,c_UIGraphics.m_SAFE_HEIGHT()*0.035f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		this.m_text.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		this.m_text.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.3f);
		m_content.p_addChild(this.m_text);
		this.m_stdCoinHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.07f;
		this.m_coin=new c_CoinCountButton().m_CoinCountButton_new(this.m_stdCoinHeight);
		this.m_coin.p_setCoinCount(String.valueOf(c_Data.m_PERIODIC_BONUS));
		m_content.p_addChild(this.m_coin);
		// Kept hidden until the open animation completes, so the coin is not seen while the dialog
		// is still scaling in.
		this.m_coin.p_visible2(false);
		for(int t_i=0;t_i<bb_std_lang.length(this.m_starEmitters);t_i=t_i+1){
			this.m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star_particle.png","",1,c_Image.m_DefaultFlags),null,null,true);
			this.m_starEmitters[t_i].p_setParticleSize(c_UIGraphics.m_SAFE_HEIGHT()*0.03f,0.25f);
			this.m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			this.m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			this.m_starEmitters[t_i].m_maxEmittedParticles=20;
			this.m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			this.m_starEmitters[t_i].p_setParticleSpeed(c_UIGraphics.m_SAFE_HEIGHT()*0.3f,c_UIGraphics.m_SAFE_HEIGHT()*0.01f);
			this.m_starEmitters[t_i].p_setFriction(0.9f);
			this.m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			this.m_starEmitters[t_i].p_setParticleGrowthRate2(-(c_UIGraphics.m_SAFE_HEIGHT()*0.02f));
			this.m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			this.m_starEmitters[t_i].m_particleAngleVar=180.0f;
			m_content.p_addChild(this.m_starEmitters[t_i]);
			this.m_starEmitters[t_i].p_cacheParticles(15);
		}
		return this;
	}
	public final c_BonusDialog m_BonusDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	public final void p_show(boolean t_show){
		// The coin is hidden only on a real visibility change; repeating the current state leaves
		// it alone.
		if(t_show!=m_showIsOn){
			this.m_coin.p_visible2(false);
		}
		super.p_show(t_show);
		if(!t_show){
			this.m_coin.p_removeAllActions();
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		super.p_onActionComplete(t_action,t_node);
		// Only the dialog's own open scale action, finishing while it is still shown, reveals the
		// coin; any other completion goes to the else branch.
		if(t_action==this.m_scaleAction && m_showIsOn){
			// Shrinks the coin to a tenth of m_stdCoinHeight so the following scale of 10.0 brings
			// it back to about full size (0.1 × 10 = 1).
			this.m_coin.p_resizeBy2(this.m_stdCoinHeight*0.1f/this.m_coin.p_height(),true,true);
			this.m_coin.p_setPosition(m_content.p_width()*0.5f,m_text.p_bottom()+this.m_stdCoinHeight*0.75f);
			this.m_coin.p_visible2(true);
			this.m_coin.p_addAction((new c_ScaleAction().m_ScaleAction_new(10.0f,500,null,23)));
			this.m_canTapCoin=true;
			for(int t_i=0;t_i<bb_std_lang.length(this.m_starEmitters);t_i=t_i+1){
				this.m_starEmitters[t_i].p_setPosition(this.m_coin.p_x(),this.m_coin.p_y());
			}
		}else{
			// Reached when the shrink started by a tap completes, since that action passes this
			// dialog as its listener.
			if(t_node==this.m_coin){
				this.m_coin.p_visible2(false);
			}
		}
	}
	public final boolean p_receiveInput(){
		if(this.m_canTapCoin && bb_input.g_TouchHit(0)!=0){
			if(this.m_coin.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				float t_delay=0.0f;
				// Start delays are staggered 0, 0.25 and 0.5 across the three emitters so the
				// bursts follow one another.
				for(int t_i=0;t_i<bb_std_lang.length(this.m_starEmitters);t_i=t_i+1){
					this.m_starEmitters[t_i].m_emittedParticleCount=0;
					this.m_starEmitters[t_i].p_setStartDelay(t_delay);
					this.m_starEmitters[t_i].m_emitting=true;
					t_delay+=0.25f;
				}
				// Cleared first so a second tap on the same reveal falls through to the base
				// dialog's input handling.
				this.m_canTapCoin=false;
				// The coin jumps to 1.5 × the standard height and then scales by 0.01; completion
				// hides it through p_onActionComplete.
				this.m_coin.p_resizeBy2(this.m_stdCoinHeight*1.5f/this.m_coin.p_height(),true,true);
				this.m_coin.p_addAction((new c_ScaleAction().m_ScaleAction_new(0.01f,1500,this,23)));
				bb_director.g_soundManager.p_playSound(6,-1,1.0f);
				return true;
			}
		}
		return super.p_receiveInput();
	}
}

/*
 * A tutorial hand sprite that demonstrates taps and drags by chaining tween actions. doTapAt
 * starts the hand off to one side at 1.5 times its base height, then moves it onto the target
 * while scaling it back over 1000 ms. doDrag can tap at the first point, then chains one move per
 * segment and ends with a 500 ms timer. When that timer completes, onActionComplete either
 * restarts the same drag or asks the tutorial layer to hide the hand. Both entry points first
 * clear running actions and restore the base height given at construction.
 */
package com.valritor.wordcabin;

class c_Hand extends c_Sprite implements c_IActionCallback{
	c_TutorialLayer m_tutorialLayer;
	float m_handHeight;
	float m_handAngle;
	boolean m_isDragRepeating;
	c_ArrayList14 m_points;
	boolean m_dragWithTap;
	public final c_Hand m_Hand_new(float t_height,float t_angle,c_TutorialLayer t_tutorialLayer){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/hand.png","",1,c_Image.m_DefaultFlags));
		m_tutorialLayer=t_tutorialLayer;
		m_handHeight=t_height;
		m_handAngle=t_angle;
		this.p_setAnchorPoint(0.32f,0.1f);
		this.p_setAngle(m_handAngle);
		return this;
	}
	public final c_Hand m_Hand_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_restoreSize(){
		// The factor is the target height divided by the current height, so the height becomes
		// m_handHeight; for example 80/120 scales by 0.667.
		this.p_resizeBy2(m_handHeight/this.p_height(),true,true);
	}
	public final c_MoveToWithTweenAction p_doTapAt(float t_x,float t_y,boolean t_repeat){
		p_removeAllActions();
		p_restoreSize();
		this.p_visible2(true);
		// The start point is one hand width to the right of the target and three quarters of a
		// hand height below it.
		float t_x2=t_x+this.p_width();
		float t_y2=t_y+this.p_height()*0.75f;
		this.p_setPosition(t_x2,t_y2);
		this.p_resizeBy2(m_handHeight*1.5f/this.p_height(),true,true);
		c_MoveToWithTweenAction t_action1=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x,t_y,1000,null,14,-1);
		// 0.6666667 is the reciprocal of the 1.5 growth applied above, and the repeat's 1.5 step
		// is the reciprocal of this.
		c_ScaleAction t_action2=new c_ScaleAction().m_ScaleAction_new(0.6666667f,1000,null,14);
		this.p_addAction(t_action1);
		this.p_addAction(t_action2);
		// Repeating links each move and scale into a two-step cycle that never ends, so no final
		// action exists and null is returned. A single tap returns its move so doDrag can chain
		// segments after it.
		if(t_repeat){
			c_MoveToWithTweenAction t_action1_=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_x2,t_y2,1000,null,14,-1);
			c_ScaleAction t_action2_=new c_ScaleAction().m_ScaleAction_new(1.5f,1000,null,14);
			t_action1.p_setNextAction(t_action1_,this);
			t_action1_.p_setNextAction(t_action1,this);
			t_action2.p_setNextAction(t_action2_,this);
			t_action2_.p_setNextAction(t_action2,this);
			return null;
		}else{
			return t_action1;
		}
	}
	public final void p_doDrag(c_ArrayList14 t_points,boolean t_doTap,boolean t_repeat){
		p_removeAllActions();
		p_restoreSize();
		this.p_visible2(true);
		m_isDragRepeating=t_repeat;
		m_dragWithTap=t_doTap;
		m_points=t_points;
		c_MoveToWithTweenAction t_pre=null;
		if(t_doTap){
			// Reads point 0, so a tap needs at least one point. With only one point the loop does
			// not run and the timer follows the tap's move.
			t_pre=this.p_doTapAt(t_points.p_Get2(0).m_x,t_points.p_Get2(0).m_y,false);
		}
		c_MoveToWithTweenAction t_move=t_pre;
		for(int t_index=1;t_index<t_points.p_Size();t_index=t_index+1){
			c_Point t_pointFrom=t_points.p_Get2(t_index-1);
			c_Point t_pointTo=t_points.p_Get2(t_index);
			// The duration is 4000 ms per full safe height, truncated to an int. With SAFE_HEIGHT
			// 1000, a 250-unit segment gives 250/0.25 = 1000 ms.
			int t_ftime=(int)(bb_utilities.g_distanceBetween(t_pointFrom.m_x,t_pointFrom.m_y,t_pointTo.m_x,t_pointTo.m_y)/(c_UIGraphics.m_SAFE_HEIGHT()*0.00025f));
			t_move=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_pointTo.m_x,t_pointTo.m_y,t_ftime,null,0,-1);
			// Without a tap, the hand is placed on the first point and the first move is started
			// directly. Every later move, and the first move after a tap, starts through the
			// previous action's setNextAction.
			if(t_index==1 && t_pre==null){
				this.p_setPosition(t_pointFrom.m_x,t_pointFrom.m_y);
				this.p_addAction(t_move);
			}
			if(t_pre!=null){
				t_pre.p_setNextAction(t_move,this);
			}
			t_pre=t_move;
		}
		// The timer gives the final pose a 500 ms pause before onActionComplete decides whether to
		// repeat or hide.
		c_TimerAction t_timer=new c_TimerAction().m_TimerAction_new(500,1,this,false);
		t_move.p_setNextAction(t_timer,this);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		if(m_isDragRepeating){
			// Restarts from scratch with the stored points and tap flag, so every repeat rebuilds
			// the whole chain.
			p_doDrag(m_points,m_dragWithTap,true);
		}else{
			m_tutorialLayer.p_hideHand();
		}
	}
}

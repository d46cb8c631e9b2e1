package com.valritor.wordcabin;

/**
 * Scene-graph node. The position is where the anchor point of the box (0,0)-(width,height) lies in
 * the parent's box; children are placed in this node's box. There is no separate scale: resizing
 * changes the size and, when asked, the children's sizes and positions by the same ratio.
 */
class c_Node2d{
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	float m_anchorX=.5f;
	float m_anchorY=.5f;
	float m_angle=.0f;
	float m_alpha=1.0f;
	int[] m_color={255,255,255};
	boolean m_visible=true;
	int m_zOrder=0;
	c_Node2d m_parent=null;
	c_Scene m_scene=null;
	c_ArrayList4 m_children=new c_ArrayList4().m_ArrayList_new();
	java.util.ArrayList<c_Action> m_actions=new java.util.ArrayList<c_Action>();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final float p_x(){
		return m_x;
	}
	public final float p_y(){
		return m_y;
	}
	public final float p_width(){
		return m_width;
	}
	public final float p_height(){
		return m_height;
	}
	public final float p_angle(){
		return m_angle;
	}
	public final float p_alpha(){
		return m_alpha;
	}
	public final int p_zOrder(){
		return m_zOrder;
	}
	public final boolean p_visible(){
		return m_visible;
	}
	public final void p_visible2(boolean t_visible){
		m_visible=t_visible;
	}
	public final float p_left(){
		return m_x-m_anchorX*m_width;
	}
	public final float p_right(){
		return p_left()+m_width;
	}
	public final float p_top(){
		return m_y-m_anchorY*m_height;
	}
	public final float p_bottom(){
		return p_top()+m_height;
	}
	public final float p_centerX(){
		return p_left()+m_width*.5f;
	}
	public final float p_centerY(){
		return p_top()+m_height*.5f;
	}
	public void p_setPosition(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
	}
	/**
	 * With t_scaleChildren the children's sizes, with t_moveChildren their positions, follow the
	 * size ratio (an axis of size 0 keeps ratio 1).
	 */
	public void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_moveChildren){
		float t_fx=m_width!=.0f ? t_w/m_width : 1.0f;
		float t_fy=m_height!=.0f ? t_h/m_height : 1.0f;
		m_width=t_w;
		m_height=t_h;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			c_Node2d t_c=m_children.p_Get2(t_i);
			if(t_scaleChildren){
				t_c.p_setSize(t_c.m_width*t_fx,t_c.m_height*t_fy,true,true);
			}
			if(t_moveChildren){
				t_c.p_setPosition(t_c.m_x*t_fx,t_c.m_y*t_fy);
			}
		}
	}
	public final void p_resizeBy2(float t_factor,boolean t_scaleChildren,boolean t_moveChildren){
		p_setSize(m_width*t_factor,m_height*t_factor,t_scaleChildren,t_moveChildren);
	}
	/**
	 * The position stays; the box moves around it.
	 */
	public final void p_setAnchorPoint(float t_ax,float t_ay){
		m_anchorX=t_ax;
		m_anchorY=t_ay;
	}
	public final void p_setAngle(float t_angle){
		m_angle=t_angle;
	}
	/**
	 * Alpha multiplies down the tree, so children always follow.
	 */
	public final void p_setAlpha(float t_alpha,boolean t_children){
		m_alpha=t_alpha;
	}
	public final float p_effectiveAlpha(){
		return m_parent!=null ? m_parent.p_effectiveAlpha()*m_alpha : m_alpha;
	}
	public void p_setColor2(int[] t_color){
		m_color=t_color;
	}
	public void p_parent(c_Node2d t_parent){
		m_parent=t_parent;
	}
	public c_Node2d p_parent2(){
		return m_parent;
	}
	public final c_Scene p_scene(){
		return m_scene;
	}
	public void p_setScene(c_Scene t_scene){
		m_scene=t_scene;
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_setScene(t_scene);
		}
	}
	public final void p_addChild(c_Node2d t_child){
		p_addChild2(t_child,0);
	}
	/**
	 * Children are kept sorted by z-order; equal z keeps the order of adding.
	 */
	public final void p_addChild2(c_Node2d t_child,int t_zOrder){
		t_child.m_zOrder=t_zOrder;
		m_children.p_Add4(t_child);
		m_children.p_Sort(false,new c_NodeComparator().m_NodeComparator_new());
		t_child.p_parent(this);
		if(m_scene!=null){
			t_child.p_setScene(m_scene);
		}
	}
	public final void p_removeChild(c_Node2d t_child){
		if(m_children.p_Remove3(t_child)){
			t_child.p_parent(null);
		}
	}
	public final void p_removeAllChildren(){
		while(m_children.p_Size()>0){
			p_removeChild(m_children.p_Get2(m_children.p_Size()-1));
		}
	}
	public final void p_addAction(c_Action t_action){
		m_actions.add(t_action);
		t_action.p_onActivated(this);
	}
	public final void p_removeAction(c_Action t_action){
		m_actions.remove(t_action);
	}
	public final boolean p_hasAction(c_Action t_action){
		return m_actions.contains(t_action);
	}
	public final void p_removeAllActions(){
		m_actions.clear();
	}
	/**
	 * Maps this node's box coordinates to the scene (screen pixels).
	 */
	public final c_Matrix p_sceneMatrix(){
		c_Matrix t_m=m_parent!=null ? m_parent.p_sceneMatrix() : new c_Matrix().m_Matrix_new();
		t_m.p_translate(m_x,m_y);
		t_m.p_rotate(m_angle);
		t_m.p_translate(-m_anchorX*m_width,-m_anchorY*m_height);
		return t_m;
	}
	public final c_Point p_toScene(float t_x,float t_y){
		c_Matrix t_m=p_sceneMatrix();
		return new c_Point().m_Point_new2(t_x*t_m.m__ix+t_y*t_m.m__jx+t_m.m__tx,t_x*t_m.m__iy+t_y*t_m.m__jy+t_m.m__ty);
	}
	public final c_Point p_toLocal(float t_x,float t_y){
		c_Matrix t_m=p_sceneMatrix();
		float t_det=t_m.m__ix*t_m.m__jy-t_m.m__iy*t_m.m__jx;
		float t_dx=t_x-t_m.m__tx;
		float t_dy=t_y-t_m.m__ty;
		return new c_Point().m_Point_new2((t_dx*t_m.m__jy-t_dy*t_m.m__jx)/t_det,(t_dy*t_m.m__ix-t_dx*t_m.m__iy)/t_det);
	}
	public final boolean p_containsPoint(float t_x,float t_y){
		return p_containsPoint2(t_x,t_y,.0f,.0f);
	}
	/**
	 * The box is grown by the margins on every side.
	 */
	public final boolean p_containsPoint2(float t_x,float t_y,float t_marginX,float t_marginY){
		c_Point t_p=p_toLocal(t_x,t_y);
		return t_p.m_x>=-t_marginX && t_p.m_x<=m_width+t_marginX && t_p.m_y>=-t_marginY && t_p.m_y<=m_height+t_marginY;
	}
	/**
	 * Actions and children are walked over copies, so callbacks may add or remove either. Invisible
	 * nodes update too.
	 */
	public void p_update(int t_dt){
		for(c_Action t_a : m_actions.toArray(new c_Action[0])){
			if(m_actions.contains(t_a)){
				t_a.p_doStep(this,t_dt);
				if(t_a.p_isDone(this,t_dt)){
					m_actions.remove(t_a);
				}
			}
		}
		c_Node2d[] t_children=new c_Node2d[m_children.p_Size()];
		for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
			t_children[t_i]=m_children.p_Get2(t_i);
		}
		for(c_Node2d t_c : t_children){
			t_c.p_update(t_dt);
		}
	}
	public void p_render(){
		if(!m_visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_angle);
		bb_graphics.g_Translate(-m_anchorX*m_width,-m_anchorY*m_height);
		bb_graphics.g_SetColor((float)m_color[0],(float)m_color[1],(float)m_color[2]);
		bb_graphics.g_SetAlpha(p_effectiveAlpha());
		p_draw();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_render();
		}
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Subclasses draw here in the box (0,0)-(width,height); colour and alpha are already set.
	 */
	public void p_draw(){
	}
}

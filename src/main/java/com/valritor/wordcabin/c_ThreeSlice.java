/*
 * Builds a stretchable picture from three sprites cut out of one image along a vertical or
 * horizontal axis. The two end slices keep their proportions, and the middle slice takes up
 * whatever length is left. The constructor grabs the three sub-images using the original slice
 * lengths. The overridden p_setSize then calls p_arrangeSlices, which rescales and repositions the
 * sprites from the stored source sizes rather than from the previous layout.
 */
package com.valritor.wordcabin;

//***** ThreeSlice *****
class c_ThreeSlice extends c_Node2d{
	boolean m_isVertical=false;
	c_Sprite[] m_sprites=new c_Sprite[0];
	/**
	 * Source image size, used as the divisor for the cross-axis scale, so it must be set before a
	 * non-empty sprite array is arranged.
	 */
	c_Point m_origSize=null;
	/**
	 * Slice lengths along the main axis in source pixels; index 1 is derived from the other two.
	 */
	int[] m_origSliceSize=new int[3];
	public final void p_arrangeSlices(){
		// The constructor's own p_setSize call runs while the array is still empty, and this early
		// return stops layout before m_origSize exists.
		if(bb_std_lang.length(m_sprites)==0){
			return;
		}
		float t_slice=0.0f;
		if(m_isVertical){
			// The ends scale uniformly with the width: a 100-wide source with a 20-pixel top
			// slice, resized to 50 wide, gets a 10-pixel top.
			float t_scale=p_width()/m_origSize.m_x;
			m_sprites[0].p_setSize(p_width(),(float)m_origSliceSize[0]*t_scale,true,true);
			m_sprites[2].p_setSize(p_width(),(float)m_origSliceSize[2]*t_scale,true,true);
			t_slice=p_height()-m_sprites[0].p_height()-m_sprites[2].p_height();
			// When the node is shorter than both ends together, the middle slice is collapsed to
			// zero and hidden instead of getting a negative size.
			if(t_slice>0.0f){
				m_sprites[1].p_setSize(p_width(),t_slice,true,true);
				m_sprites[1].p_visible2(true);
			}else{
				m_sprites[1].p_setSize(p_width(),0.0f,true,true);
				m_sprites[1].p_visible2(false);
			}
			int t_shift=0;
			for(int t_i=0;t_i<3;t_i=t_i+1){
				m_sprites[t_i].p_setPosition(0.0f,(float)t_shift);
				// Each slice starts where the previous one ends; the int cast truncates fractional
				// heights, so positions can round down slightly.
				t_shift=(int)((float)t_shift+m_sprites[t_i].p_height());
			}
		}else{
			// Horizontal case mirrors the vertical one, scaling the ends by height and stretching
			// the middle across the width.
			float t_scale2=p_height()/m_origSize.m_y;
			m_sprites[0].p_setSize((float)m_origSliceSize[0]*t_scale2,p_height(),true,true);
			m_sprites[2].p_setSize((float)m_origSliceSize[2]*t_scale2,p_height(),true,true);
			t_slice=p_width()-m_sprites[0].p_width()-m_sprites[2].p_width();
			if(t_slice>0.0f){
				m_sprites[1].p_setSize(t_slice,p_height(),true,true);
				m_sprites[1].p_visible2(true);
			}else{
				m_sprites[1].p_setSize(0.0f,p_height(),true,true);
				m_sprites[1].p_visible2(false);
			}
			int t_shift2=0;
			for(int t_i2=0;t_i2<3;t_i2=t_i2+1){
				m_sprites[t_i2].p_setPosition((float)t_shift2,0.0f);
				t_shift2=(int)((float)t_shift2+m_sprites[t_i2].p_width());
			}
		}
	}
	public final void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_moveChildren){
		// The base resize comes first so p_width and p_height already report the new size when the
		// slices are arranged.
		super.p_setSize(t_w,t_h,t_scaleChildren,t_moveChildren);
		p_arrangeSlices();
	}
	public final c_ThreeSlice m_ThreeSlice_new(c_Image t_image,int t_size0,int t_size2,boolean t_isVertical){
		super.m_Node2d_new();
		m_isVertical=t_isVertical;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),true,true);
		m_origSize=new c_Point().m_Point_new2((float)t_image.p_Width(),(float)t_image.p_Height());
		m_origSliceSize[0]=t_size0;
		m_origSliceSize[2]=t_size2;
		if(t_isVertical){
			// Middle source length is the remainder: a 100-tall image with 30 and 20 ends gives
			// 50.
			m_origSliceSize[1]=(int)(p_height()-(float)m_origSliceSize[0]-(float)m_origSliceSize[2]);
		}else{
			m_origSliceSize[1]=(int)(p_width()-(float)m_origSliceSize[0]-(float)m_origSliceSize[2]);
		}
		m_sprites=new c_Sprite[3];
		int t_x=0;
		int t_y=0;
		int t_i=0;
		// The x or y cursor advances by each slice length, so the grabbed regions tile the source
		// image end to end.
		while(t_i<=2){
			if(t_isVertical){
				m_sprites[t_i]=new c_Sprite().m_Sprite_new(t_image.p_GrabImage(0,t_y,(int)p_width(),m_origSliceSize[t_i],1,c_Image.m_DefaultFlags));
			}else{
				m_sprites[t_i]=new c_Sprite().m_Sprite_new(t_image.p_GrabImage(t_x,0,m_origSliceSize[t_i],(int)p_height(),1,c_Image.m_DefaultFlags));
			}
			// Top-left anchors make the positions set in p_arrangeSlices the slices' corners.
			m_sprites[t_i].p_setAnchorPoint(0.0f,0.0f);
			p_addChild(m_sprites[t_i]);
			if(t_isVertical){
				t_y+=m_origSliceSize[t_i];
			}else{
				t_x+=m_origSliceSize[t_i];
			}
			t_i+=1;
		}
		p_arrangeSlices();
		return this;
	}
	public final c_ThreeSlice m_ThreeSlice_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Applies the colour to every slice; with no sprites it does nothing.
	 */
	public final void p_setColor2(int[] t_c){
		for(int t_i=0;t_i<bb_std_lang.length(m_sprites);t_i=t_i+1){
			m_sprites[t_i].p_setColor2(t_c);
		}
	}
}

/*
 * Lays a word's letter tiles out in a single row, with gaps of 5% of the tile size, inside a node
 * sized to fit them exactly. Letters are then shown or hidden from the word's letter status, with
 * staggered animation once solved. m_estimateWidth applies the same width formula without building
 * tiles.
 */
package com.valritor.wordcabin;

//***** TilesInListLayout *****
class c_TilesInListLayout extends c_Node2d{
	c_WordData m_wordData=null;
	c_LetterTile[] m_tiles=new c_LetterTile[0];
	int m_delay=0;
	public final c_TilesInListLayout m_TilesInListLayout_new(float t_tileSize,c_WordData t_word){
		super.m_Node2d_new();
		m_wordData=t_word;
		m_tiles=new c_LetterTile[t_word.m_word.length()];
		float t_gap=t_tileSize*0.05f;
		// Width is n tiles plus n−1 gaps: 5 tiles of 40 give 200 + 4 × 2 = 208.
		p_setSize((float)bb_std_lang.length(m_tiles)*t_tileSize+(float)(bb_std_lang.length(m_tiles)-1)*t_gap,t_tileSize,true,true);
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i]=new c_LetterTile().m_LetterTile_new(t_word,t_i,t_tileSize);
			m_tiles[t_i].p_setAnchorPoint(0.0f,0.0f);
			// Top-left anchors put tile i at i × (tile width + gap) from the left edge.
			m_tiles[t_i].p_setPosition((m_tiles[t_i].p_width()+t_gap)*(float)t_i,0.0f);
			p_addChild(m_tiles[t_i]);
		}
		return this;
	}
	public final c_TilesInListLayout m_TilesInListLayout_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final c_Point p_getCenterPosInScene(){
		c_Point t_p=new c_Point().m_Point_new();
		// Midpoint of the first and last tiles' anchor points, converted through this node's own
		// transform.
		t_p.m_x=(m_tiles[0].p_x()+m_tiles[bb_std_lang.length(m_tiles)-1].p_x())*0.5f;
		t_p.m_y=(m_tiles[0].p_y()+m_tiles[bb_std_lang.length(m_tiles)-1].p_y())*0.5f;
		return p_toScene(t_p.m_x,t_p.m_y);
	}
	public final void p_animateAsSolved(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_animateRevealed();
		}
	}
	public final void p_updateLetterVisibility(boolean t_animate,int t_index){
		if(m_wordData.p_isSolved()){
			m_delay=0;
			for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
				// Each tile's returned delay feeds the next, so the reveal ripples along the row;
				// 250 is added once at the end.
				m_delay=m_tiles[t_i].p_showLetter(true,t_animate,m_delay);
			}
			m_delay=m_delay+250;
		}else{
			for(int t_j=0;t_j<bb_std_lang.length(m_tiles);t_j=t_j+1){
				// Unlike the crossword grid, this only shows or hides letters and touches no other
				// word data; the tile at t_index animates whether or not it is revealed.
				m_tiles[t_j].p_showLetter(m_wordData.m_letterStatus[t_j]>0,false,0);
				if(t_j==t_index){
					m_tiles[t_j].p_animateRevealed();
				}
			}
		}
	}
	public final int p_getFillDelay(){
		return m_delay;
	}
	public static float m_estimateWidth(float t_tileSize,int t_numOfTiles){
		// Must stay in step with the width formula in the constructor.
		return (float)t_numOfTiles*t_tileSize+(float)(t_numOfTiles-1)*(t_tileSize*0.05f);
	}
}

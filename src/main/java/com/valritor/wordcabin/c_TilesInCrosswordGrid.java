/*
 * Places one letter tile per letter of a word on a crossword grid at the cell centres under a
 * given parent node. A shared two-dimensional table, indexed by row then column, hands the same
 * tile to crossing words. Later calls show or reveal letters according to the word's letter status
 * and record a fill delay for p_getFillDelay.
 */
package com.valritor.wordcabin;

//***** TilesInCrosswordGrid *****
class c_TilesInCrosswordGrid{
	c_WordData m_wordData=null;
	c_Node2d m_parentNode=null;
	c_LetterTile[] m_tiles=new c_LetterTile[0];
	int m_delay=0;
	public final c_TilesInCrosswordGrid m_TilesInCrosswordGrid_new(c_WordData t_word,c_LetterTile[][] t_db,float t_tileSize,c_Node2d t_node){
		m_wordData=t_word;
		m_parentNode=t_node;
		m_tiles=new c_LetterTile[t_word.m_word.length()];
		// Tiles are drawn at 99% of the cell size, leaving a thin gap between neighbours.
		float t_sz=t_tileSize*0.99f;
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			c_PointInt t_p=t_word.p_getGridPosition(t_i);
			// Grid positions are 1-based and are converted to 0-based table indices.
			int t_iy=t_p.m_y-1;
			int t_ix=t_p.m_x-1;
			// a tile shared with a crossing word is reused instead of created again
			c_LetterTile t_tt=t_db[t_iy][t_ix];
			if(t_tt==null){
				m_tiles[t_i]=new c_LetterTile().m_LetterTile_new(t_word,t_i,t_sz);
				// Tile is centred in its cell: column index 2 with a 40-unit cell gives x = 100.
				m_tiles[t_i].p_setPosition(((float)t_ix+0.5f)*t_tileSize,((float)t_iy+0.5f)*t_tileSize);
				t_node.p_addChild(m_tiles[t_i]);
				// Registering the tile lets a later crossing word at this cell reuse it.
				t_db[t_iy][t_ix]=m_tiles[t_i];
			}else{
				m_tiles[t_i]=t_tt;
				t_tt.p_addWordData(t_word,t_i);
			}
		}
		return this;
	}
	public final c_Point p_getCenterPosInScene(){
		c_Point t_p=new c_Point().m_Point_new();
		// Midpoint of the first and last tiles, which for a straight word is its centre, converted
		// to scene space through the parent node.
		t_p.m_x=(m_tiles[0].p_x()+m_tiles[bb_std_lang.length(m_tiles)-1].p_x())*0.5f;
		t_p.m_y=(m_tiles[0].p_y()+m_tiles[bb_std_lang.length(m_tiles)-1].p_y())*0.5f;
		return m_parentNode.p_toScene(t_p.m_x,t_p.m_y);
	}
	public final void p_animateAsSolved(){
		for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
			m_tiles[t_i].p_animateRevealed();
		}
	}
	public final void p_updateRevealedLetters(boolean t_animate,int t_index){
		// Solved words show every tile, staggering the animations. Each p_showLetter returns the
		// running delay passed to the next tile, and 250 is added after the last.
		if(m_wordData.p_isSolved()){
			m_delay=0;
			for(int t_i=0;t_i<bb_std_lang.length(m_tiles);t_i=t_i+1){
				// Revealing through every word data of the tile also updates crossing words that
				// share it.
				m_tiles[t_i].p_revealLetterInAllWordData();
				m_delay=m_tiles[t_i].p_showLetter(true,t_animate,m_delay);
				if(t_i==t_index){
					m_tiles[t_i].p_animateRevealed();
				}
			}
			m_delay=m_delay+250;
		}else{
			for(int t_j=0;t_j<bb_std_lang.length(m_tiles);t_j=t_j+1){
				boolean t_revealed2=false;
				if(m_wordData.m_letterStatus[t_j]>0){
					t_revealed2=true;
				}
				if(t_revealed2){
					m_tiles[t_j].p_revealLetterInAllWordData();
					if(t_j==t_index){
						m_tiles[t_j].p_animateRevealed();
					}
				}
				// This branch leaves m_delay untouched, so p_getFillDelay keeps the value from the
				// last solved update.
				m_tiles[t_j].p_showLetter(t_revealed2,false,0);
			}
		}
	}
	public final int p_getFillDelay(){
		return m_delay;
	}
	public final c_TilesInCrosswordGrid m_TilesInCrosswordGrid_new2(){
		return this;
	}
}

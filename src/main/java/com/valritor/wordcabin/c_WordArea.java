/*
 * Builds and drives the on-screen display of a puzzle's main words in one of two layouts chosen at
 * init: a crossword grid of cells, or columns of word tiles with an overflow row beneath. The
 * sized constructor creates the word container, and p_initWith3 must run before any other method,
 * since they all read the puzzle data and per-word tile arrays it sets. Each later call finds a
 * word's tiles by the word's index in the puzzle's main word list, so the tile arrays stay
 * parallel to that list. Hints, solves and delay queries are forwarded to the crossword or list
 * tile object at that index.
 */
package com.valritor.wordcabin;

class c_WordArea extends c_Node2d{
	float m_roomAboveShelf=.0f;
	c_Node2d m_wordContainer=null;
	c_PuzzleData m_puzzleData=null;
	boolean m_isCrosswordMode=false;
	c_LetterTile[][] m_gridCells=new c_LetterTile[0][];
	c_TilesInCrosswordGrid[] m_wordTiles=new c_TilesInCrosswordGrid[0];
	c_TilesInListLayout[] m_tileBlocks=new c_TilesInListLayout[0];
	/**
	 * The shelf room is stored for init, which leaves that much of this node's height outside the
	 * word container.
	 */
	public final c_WordArea m_WordArea_new(float t_w,float t_h,float t_roomAboveShelf){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_roomAboveShelf=t_roomAboveShelf;
		m_wordContainer=new c_Node2d().m_Node2d_new();
		p_addChild(m_wordContainer);
		return this;
	}
	/**
	 * This constructor leaves m_wordContainer null, and p_initWith3 uses it, so only the sized
	 * constructor suits an area that will be initialised.
	 */
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Rebuilds from scratch: old children are removed, and the container is resized to the full
	 * width and the height minus the shelf room, anchored at its top centre in the middle of the
	 * width.
	 */
	public final void p_initWith3(c_PuzzleData t_data,boolean t_isCrosswordStyle){
		m_puzzleData=t_data;
		m_isCrosswordMode=t_isCrosswordStyle;
		m_wordContainer.p_removeAllChildren();
		m_wordContainer.p_setSize(p_width(),p_height()-m_roomAboveShelf,true,true);
		m_wordContainer.p_setAnchorPoint(0.5f,0.0f);
		m_wordContainer.p_setPosition(p_width()*0.5f,0.0f);
		if(t_isCrosswordStyle){
			float t_crosswordCellHeight=m_wordContainer.p_height()*0.9f;
			float t_crosswordCellWidth=m_wordContainer.p_width()*0.95f;
			// When the width is more than 0.7 of the height, only 90% of the container width is
			// used instead of 95%.
			if(p_width()/p_height()>0.7f){
				t_crosswordCellWidth=m_wordContainer.p_width()*0.9f;
			}
			float t_hardMaxCellSize=c_UIGraphics.m_SAFE_HEIGHT()*0.05f;
			// The grid must be initialised before rows and cols are read; a puzzle with zero rows
			// or cols logs an error and returns with the container left empty.
			t_data.p_initCrosswordGrid();
			if(t_data.m_cols==0 || t_data.m_rows==0){
				bb_std_lang.print("ERROR: no grid data in puzzle "+t_data.m_id);
				return;
			}
			// Cell size is the smallest of height per row, width per column and a cap of 5% of the
			// safe height. Example: 450 high over 10 rows gives 45 and 380 wide over 8 cols gives
			// 47.5, so cells are 45 unless the cap is smaller.
			float t_crosswordCellSize=bb_math.g_Min2(bb_math.g_Min2(t_crosswordCellHeight/(float)(t_data.m_rows),t_crosswordCellWidth/(float)(t_data.m_cols)),t_hardMaxCellSize);
			c_Node2d t_crosswordArea=new c_Node2d().m_Node2d_new();
			t_crosswordArea.p_setSize((float)(t_data.m_cols)*t_crosswordCellSize,(float)(t_data.m_rows)*t_crosswordCellSize,true,true);
			t_crosswordArea.p_setPosition(m_wordContainer.p_width()*0.5f,m_wordContainer.p_height()*0.5f);
			m_wordContainer.p_addChild(t_crosswordArea);
			// The rows-by-cols cell matrix is handed to each word's grid tiles together with the
			// cell size and the area node.
			m_gridCells=c_ArrayUtil3.m_createArray(t_data.m_rows,t_data.m_cols);
			m_wordTiles=new c_TilesInCrosswordGrid[t_data.m_mainWords.p_Size()];
			for(int t_i=0;t_i<t_data.m_mainWords.p_Size();t_i=t_i+1){
				m_wordTiles[t_i]=new c_TilesInCrosswordGrid().m_TilesInCrosswordGrid_new(t_data.m_mainWords.p_Get2(t_i),m_gridCells,t_crosswordCellSize,t_crosswordArea);
			}
		}else{
			// Only the array is sized here; its entries are filled by the placement loops below,
			// and its length, the main word count, drives the layout search.
			m_tileBlocks=new c_TilesInListLayout[t_data.m_mainWords.p_Size()];
			float t_rowSpacing=m_wordContainer.p_height()*0.02f;
			float t_topMargin=m_wordContainer.p_height()*0.05f;
			float t_maxWidth=p_width()*0.95f;
			if(p_width()/p_height()>0.7f){
				t_maxWidth=p_width()*0.9f;
			}
			int t_maxNumCols=4;
			float[] t_bestColumnWidths=bb_std_lang.emptyFloatArray;
			float t_hardMaxTileHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.05f;
			int t_col=0;
			float t_biggestHeightFound=0.0f;
			int t_bestCols=0;
			int t_bestRows=0;
			// try layouts with an increasing number of columns and keep the one giving the biggest tiles
			while(true){
				t_col=t_col+1;
				// Rows are the word count over the columns, rounded up. With 7 words in 2 columns
				// there are (7-1)/2 = 3 gaps and 4 rows: 3 column rows plus 1 overflow row.
				int t_numRowSpaces=(bb_std_lang.length(m_tileBlocks)-1)/t_col;
				int t_numRowsInLayout=t_numRowSpaces+1;
				// Tile height is the container height less both margins and the row gaps, shared
				// among the rows, clamped to 0 through 20% of the container height, then capped at
				// 5% of the safe height.
				float t_newTileHeight=bb_math.g_Clamp2((m_wordContainer.p_height()-2.0f*t_topMargin-(float)(t_numRowSpaces)*t_rowSpacing)/(float)(t_numRowsInLayout),0.0f,m_wordContainer.p_height()*0.2f);
				if(t_newTileHeight>t_hardMaxTileHeight){
					t_newTileHeight=t_hardMaxTileHeight;
				}
				float t_colSpacing=t_newTileHeight*0.75f;
				// Widths start at minus one spacing because a spacing is added after each column
				// or overflow word, which cancels the trailing one.
				float t_overflowWidth=-t_colSpacing;
				// Each column takes count/col words rounded down, in list order column by column.
				// Example: 7 words in 2 columns gives 3 per column, indexes 0-2 and 3-5, leaving
				// word 6 for the overflow row.
				int t_numTilesPerCol=bb_std_lang.length(m_tileBlocks)/t_col;
				float[] t_columnWidths=new float[t_col];
				float t_columnsWidth=t_overflowWidth;
				int t_index=0;
				for(int t_c=0;t_c<t_col;t_c=t_c+1){
					for(int t_r=0;t_r<t_numTilesPerCol;t_r=t_r+1){
						float t_colWidth=c_TilesInListLayout.m_estimateWidth(t_newTileHeight,t_data.m_mainWords.p_Get2(t_index).m_word.length());
						if(t_colWidth>t_columnWidths[t_c]){
							t_columnWidths[t_c]=t_colWidth;
						}
						t_index=t_index+1;
					}
					t_columnsWidth=t_columnsWidth+t_columnWidths[t_c]+t_colSpacing;
				}
				// words not fitting in the columns go into a single row below them
				for(;t_index<bb_std_lang.length(m_tileBlocks);t_index=t_index+1){
					t_overflowWidth=t_overflowWidth+c_TilesInListLayout.m_estimateWidth(t_newTileHeight,t_data.m_mainWords.p_Get2(t_index).m_word.length())+t_colSpacing;
				}
				// The layout must fit both the columns and the overflow row; when wider than the
				// allowed width, tile height and column widths shrink by the same ratio.
				float t_totalWidth=bb_math.g_Max2(t_columnsWidth,t_overflowWidth);
				float t_scale;
				if(t_totalWidth>t_maxWidth){
					t_scale=t_maxWidth/t_totalWidth;
					t_newTileHeight=t_newTileHeight*t_scale;
				}else{
					t_scale=1.0f;
				}
				// Only a strictly larger height replaces the best, so on a tie the layout with
				// fewer columns is kept.
				if(t_newTileHeight>t_biggestHeightFound){
					for(int t_c2=0;t_c2<t_col;t_c2=t_c2+1){
						t_columnWidths[t_c2]=t_columnWidths[t_c2]*t_scale;
					}
					t_bestColumnWidths=t_columnWidths;
					t_bestRows=t_numRowsInLayout;
					t_bestCols=t_col;
					t_biggestHeightFound=t_newTileHeight;
				}
				// With fewer than 6 words only the one-column layout is tried.
				if(t_col>=t_maxNumCols || bb_std_lang.length(m_tileBlocks)<6){
					break;
				}
			}
			// The first row is placed so the best layout's rows and gaps are centred vertically.
			// Example: height 400, 4 rows of 40 and spacing 8 gives (400-160-24)/2 = 108.
			float t_spareSpace=m_wordContainer.p_height()-(float)(t_bestRows)*t_biggestHeightFound;
			float t_firstY=(t_spareSpace-(float)(t_bestRows-1)*t_rowSpacing)*0.5f;
			float t_colSpacing=t_biggestHeightFound*0.75f;
			int t_numTilesPerCol=bb_std_lang.length(m_tileBlocks)/t_bestCols;
			float t_startX=0.0f;
			int t_index=0;
			float t_posY=0.0f;
			for(int t_col2=0;t_col2<t_bestCols;t_col2=t_col2+1){
				// Tiles are anchored at their top centre, so X is the middle of the column.
				float t_posX=t_startX+t_bestColumnWidths[t_col2]*0.5f;
				for(int t_rc=0;t_rc<t_numTilesPerCol;t_rc=t_rc+1){
					m_tileBlocks[t_index]=new c_TilesInListLayout().m_TilesInListLayout_new(t_biggestHeightFound,t_data.m_mainWords.p_Get2(t_index));
					m_wordContainer.p_addChild(m_tileBlocks[t_index]);
					m_tileBlocks[t_index].p_setAnchorPoint(0.5f,0.0f);
					t_posY=(float)(t_rc)*(t_biggestHeightFound+t_rowSpacing)+t_firstY;
					m_tileBlocks[t_index].p_setPosition(t_posX,t_posY);
					t_index=t_index+1;
				}
				// After each column the container width is set to that column's right edge, so
				// after the loop it spans all laid-out columns.
				m_wordContainer.p_setSize(t_bestColumnWidths[t_col2]*0.5f+t_posX,m_wordContainer.p_height(),false,false);
				t_startX=t_posX+(t_bestColumnWidths[t_col2]*0.5f+t_colSpacing);
			}
			// Leftover words go left to right in one row on a separate node whose width grows to
			// the last tile's right edge; that node is then centred across the container one row
			// gap below the last column row.
			c_Node2d t_nonColOverflow=new c_Node2d().m_Node2d_new();
			t_nonColOverflow.p_setSize(1.0f,t_biggestHeightFound,true,true);
			t_startX=0.0f;
			while(t_index<bb_std_lang.length(m_tileBlocks)){
				m_tileBlocks[t_index]=new c_TilesInListLayout().m_TilesInListLayout_new(t_biggestHeightFound,t_data.m_mainWords.p_Get2(t_index));
				t_nonColOverflow.p_addChild(m_tileBlocks[t_index]);
				m_tileBlocks[t_index].p_setAnchorPoint(0.0f,0.0f);
				m_tileBlocks[t_index].p_setPosition(t_startX,0.0f);
				t_nonColOverflow.p_setSize(m_tileBlocks[t_index].p_right(),t_nonColOverflow.p_height(),false,false);
				t_startX=t_startX+m_tileBlocks[t_index].p_width()+t_colSpacing;
				t_index=t_index+1;
			}
			t_nonColOverflow.p_setAnchorPoint(0.5f,0.0f);
			t_nonColOverflow.p_setPosition(m_wordContainer.p_width()*0.5f,t_posY+t_biggestHeightFound+t_rowSpacing);
			m_wordContainer.p_addChild(t_nonColOverflow);
		}
	}
	/**
	 * The word must be one of the main words. The result is a new point holding the centre of the
	 * word's tiles in scene coordinates.
	 */
	public final c_Point p_getWordScenePos(c_WordData t_word){
		int t_index=m_puzzleData.m_mainWords.p_IndexOf3(t_word);
		c_Point t_cellPos=null;
		if(m_isCrosswordMode){
			t_cellPos=m_wordTiles[t_index].p_getCenterPosInScene();
		}else{
			t_cellPos=m_tileBlocks[t_index].p_getCenterPosInScene();
		}
		return new c_Point().m_Point_new2(t_cellPos.m_x,t_cellPos.m_y);
	}
	/**
	 * Words not found in the main list (index below 0) are ignored.
	 */
	public final void p_animateSolvedWord(c_WordData t_word){
		int t_index=m_puzzleData.m_mainWords.p_IndexOf3(t_word);
		if(t_index<0){
			return;
		}
		if(m_isCrosswordMode){
			m_wordTiles[t_index].p_animateAsSolved();
		}else{
			m_tileBlocks[t_index].p_animateAsSolved();
		}
	}
	/**
	 * Prefers the word that already has revealed letters, else a random unsolved word, reveals one
	 * hidden letter in its data, refreshes that tile and plays the hint sound. Returns the word,
	 * or null when no word was found or all its letters were already shown.
	 */
	public final c_WordData p_revealLetter2(){
		c_WordData t_wordToUpdate=m_puzzleData.p_getWordWithRevealedLetters();
		if(t_wordToUpdate==null){
			t_wordToUpdate=m_puzzleData.p_getRandomUnsolvedWord();
		}
		if(t_wordToUpdate!=null){
			int t_revealLetterIndex=t_wordToUpdate.p_revealRandomLetter();
			if(t_revealLetterIndex>=0){
				int t_index=m_puzzleData.m_mainWords.p_IndexOf3(t_wordToUpdate);
				if(m_isCrosswordMode){
					m_wordTiles[t_index].p_updateRevealedLetters(false,t_revealLetterIndex);
				}else{
					m_tileBlocks[t_index].p_updateLetterVisibility(false,t_revealLetterIndex);
				}
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_HINT,-1,1.0f);
				return t_wordToUpdate;
			}
		}
		return null;
	}
	/**
	 * The true flag with index -1 is the solved form of the update p_revealLetter2 makes with
	 * false and a single letter index.
	 */
	public final void p_onWordSolved(c_WordData t_solvedWord){
		int t_wordIndex=m_puzzleData.m_mainWords.p_IndexOf3(t_solvedWord);
		if(t_wordIndex>=0){
			if(m_isCrosswordMode){
				m_wordTiles[t_wordIndex].p_updateRevealedLetters(true,-1);
			}else{
				m_tileBlocks[t_wordIndex].p_updateLetterVisibility(true,-1);
			}
		}
	}
	/**
	 * The delay comes from the word's tile object in whichever layout init built.
	 */
	public final int p_getFinalWordDelayMs(c_WordData t_word){
		int t_index=m_puzzleData.m_mainWords.p_IndexOf3(t_word);
		if(m_isCrosswordMode){
			return m_wordTiles[t_index].p_getFillDelay();
		}else{
			return m_tileBlocks[t_index].p_getFillDelay();
		}
	}
}

/*
 * Builds a puzzle's word set from a comma-separated list, restores each word's saved status and
 * positions from stored progress, and answers lookups that match typed words or prefixes against
 * that set. Words ending in "*" are main words, and only main words decide whether the puzzle is
 * solved. p_initCrosswordGrid has to run after construction because it attaches grid coordinates
 * to word data that already exists. p_save writes either the whole-puzzle solved mark or one
 * word's status to the shared progress store.
 */
package com.valritor.wordcabin;

class c_PuzzleData{
	String m_id="";
	String m_crosswordId="";
	int m_status=0;
	c_WordData m_rootWord=null;
	c_ArrayList7 m_wordList=new c_ArrayList7().m_ArrayList_new();
	c_ArrayList7 m_mainWords=new c_ArrayList7().m_ArrayList_new();
	int m_cols=0;
	int m_rows=0;
	public final c_PuzzleData m_PuzzleData_new(String t_id,String t_words,String t_crosswordId){
		m_id=t_id;
		m_crosswordId=t_crosswordId;
		c_JSONObject t_prog=c_Data.m_getPuzzleProgress(t_id);
		if(t_prog!=null){
			m_status=t_prog.p_GetItem3("s",0);
		}
		// The first pass finds the longest length in the whole list, main and extra words alike,
		// not counting a trailing "*", so "ABC*,ABCD" gives 4.
		String t_wl[]=bb_std_lang.split(t_words,",");
		int t_maxLength=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_wl);t_i=t_i+1){
			t_wl[t_i]=bb_utilities.g_toUpperWithEszett(t_wl[t_i].trim(),bb_director.g_uiLanguageId==5);
			if(t_wl[t_i].endsWith("*")){
				if(t_maxLength<t_wl[t_i].length()-1){
					t_maxLength=t_wl[t_i].length()-1;
				}
			}else{
				if(t_maxLength<t_wl[t_i].length()){
					t_maxLength=t_wl[t_i].length();
				}
			}
		}
		// Word ids are indexes in the split list, so an empty entry is skipped but still uses up
		// an index: "A*,,B" gives ids "0" and "2", and the progress keys "s<i>" and "o<i>" use the
		// same index.
		for(int t_i2=0;t_i2<bb_std_lang.length(t_wl);t_i2=t_i2+1){
			String t_w=t_wl[t_i2];
			if(t_w.length()>0){
				// words marked with "*" are main words, the others are extra words
				boolean t_isExtra;
				if(t_w.endsWith("*")){
					t_w=bb_std_lang.slice(t_w,0,t_w.length()-1);
					t_isExtra=false;
				}else{
					t_isExtra=true;
				}
				int t_wStatus;
				c_JSONArray t_posList=null;
				if(t_prog!=null){
					t_wStatus=t_prog.p_GetItem3("s"+String.valueOf(t_i2),0);
					String t_key="o"+String.valueOf(t_i2);
					if(t_prog.m_values.p_Contains(t_key)){
						t_posList=bb_std_lang.as(c_JSONArray.class,t_prog.p_GetItem(t_key));
					}
				}else{
					t_wStatus=0;
				}
				c_WordData t_wd=new c_WordData().m_WordData_new(String.valueOf(t_i2),t_w,t_wStatus,t_isExtra,t_posList);
				// The root is the first main word whose length equals that maximum: with
				// "CAT*,ACT*,AT" it is CAT. If an extra word is longer than every main word, no
				// root is set.
				if(!t_isExtra && m_rootWord==null && t_w.length()==t_maxLength) m_rootWord=t_wd;
				m_wordList.p_Add7(t_wd);
				if(!t_isExtra) m_mainWords.p_Add7(t_wd);
			}
		}
		if(m_rootWord==null){
			bb_std_lang.error("ERROR in puzzle "+m_id+": no root word ("+t_words+")");
		}
		// The sort runs after the root has been chosen, so it changes only the order later loops
		// see in m_mainWords.
		m_mainWords.p_Sort(false,null);
		return this;
	}
	/**
	 * Once every main word is solved, m_status is cached as 1, and later calls return true without
	 * looking at the words until p_clearSolvedStatus resets it. Extra words are never checked.
	 */
	public final boolean p_isSolved(){
		if(m_status==1) return true;
		for(int t_i=0;t_i<m_mainWords.p_Size();t_i=t_i+1){
			c_WordData t_w=m_mainWords.p_Get2(t_i);
			if(!t_w.p_isSolved()){
				return false;
			}
		}
		m_status=1;
		return true;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_w=m_wordList.p_Get2(t_i);
			t_w.p_clearSolvedStatus();
		}
	}
	public final c_WordData p_getMatchFor(String t_word,boolean t_includeSolved){
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_w=m_wordList.p_Get2(t_i);
			if(t_w.m_word.compareTo(t_word)==0 && (!t_w.p_isSolved() || t_includeSolved)){
				return t_w;
			}
		}
		return null;
	}
	public final c_WordData p_getWordThatStartsFrom(String t_prefix,boolean t_includeSolved){
		c_WordData t_match=null;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_w=m_wordList.p_Get2(t_i);
			if(t_w.p_isSolved() && !t_includeSolved) continue;
			// A main word replaces an earlier extra match but never an earlier main match: with
			// extra "CAB" before main "CAT", the prefix "CA" returns CAT.
			if(t_w.m_word.startsWith(t_prefix) && (t_match==null || (t_match.m_isExtraWord && !t_w.m_isExtraWord))){
				t_match=t_w;
			}
		}
		return t_match;
	}
	public final c_WordData p_getRandomUnsolvedWord(){
		c_ArrayList7 t_unsolvedWords=new c_ArrayList7().m_ArrayList_new();
		for(int t_i=0;t_i<m_mainWords.p_Size();t_i=t_i+1){
			c_WordData t_w=m_mainWords.p_Get2(t_i);
			if(!t_w.p_isSolved()){
				t_unsolvedWords.p_Add7(t_w);
			}
		}
		if(t_unsolvedWords.p_Size()>0) return t_unsolvedWords.p_Get2((int)(bb_random.g_Rnd3(t_unsolvedWords.p_Size())));
		return null;
	}
	public final c_WordData p_getWordData(String t_word){
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_wd=m_wordList.p_Get2(t_i);
			if(t_wd.m_word.compareTo(t_word)==0){
				return t_wd;
			}
		}
		return null;
	}
	// reads the grid size and the word positions from the encoded crossword file
	public final void p_initCrosswordGrid(){
		String t_data=bb_app.g_LoadString("puzzles/crosswords/"+m_crosswordId+"/"+bb_director.g_uiLanguageCode(true)+".txt");
		int[] t_decoded=c_Base64.m_decode(t_data);
		t_decoded=c_XORCipher.m_decode2(t_decoded,"com.valritor.wordcabin");
		t_data=bb_std_lang.fromChars(c_UTF8.m_decode(t_decoded));
		String t_lines[]=bb_std_lang.split(t_data,"\n");
		// Section 0 holds the Width and Height header keys. A line starting with "*" that contains
		// "Across" or "Down" switches to section 1 or 2, where entries look like "WORD: col,row".
		int t_section=0;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_line=t_lines[t_i].trim();
			if(t_line.length()==0 || bb_std_lang.slice(t_line,0,1).compareTo(";")==0) continue;
			if(bb_std_lang.slice(t_line,0,1).compareTo("*")==0){
				if(t_line.indexOf("Across")!=-1) t_section=1;
				else if(t_line.indexOf("Down")!=-1) t_section=2;
			}
			// Section header lines also reach this split and are dropped here only when they
			// contain no ":".
			String t_parts[]=bb_std_lang.split(t_line,":");
			if(bb_std_lang.length(t_parts)<2){
				continue;
			}
			if(t_section==0){
				if(t_parts[0].compareTo("Width")==0){
					m_cols=Integer.parseInt(t_parts[1].trim());
				}else if(t_parts[0].compareTo("Height")==0){
					m_rows=Integer.parseInt(t_parts[1].trim());
				}
			}else{
				String t_p2[]=bb_std_lang.split(t_parts[1].trim(),",");
				// Without exactly two values, only a message is printed and the word keeps its
				// earlier position. A non-numeric value makes Integer.parseInt throw.
				if(bb_std_lang.length(t_p2)!=2){
					bb_std_lang.print("Error: Incomplete coordinates in puzzle "+m_id);
				}else{
					String t_w=t_parts[0].trim();
					c_WordData t_wd=this.p_getWordData(t_w);
					if(t_wd!=null){
						t_wd.m_col=Integer.parseInt(t_p2[0].trim());
						t_wd.m_row=Integer.parseInt(t_p2[1].trim());
						t_wd.m_isAcross=t_section==1;
					}else{
						bb_std_lang.print("Error: Cannot find word data for "+t_w);
					}
				}
			}
		}
	}
	/**
	 * This reads m_status directly rather than calling p_isSolved, and any type other than 0, 1 or
	 * 2 yields 0.
	 */
	public final int p_getSolvedCount(int t_type){
		//0=TOTAL, 1=MAIN, 2=EXTRA
		int t_tot=0;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_w=m_wordList.p_Get2(t_i);
			if(t_w.m_status==1){
				if(t_w.m_isExtraWord){
					if(t_type==0 || t_type==2) t_tot+=1;
				}else{
					if(t_type==0 || t_type==1) t_tot+=1;
				}
			}
		}
		return t_tot;
	}
	/**
	 * Returns the first unsolved main word, in sorted order, that has at least one revealed
	 * letter.
	 */
	public final c_WordData p_getWordWithRevealedLetters(){
		for(int t_i=0;t_i<m_mainWords.p_Size();t_i=t_i+1){
			c_WordData t_w=m_mainWords.p_Get2(t_i);
			if(!t_w.p_isSolved() && t_w.p_revealedLetterCount()>0){
				return t_w;
			}
		}
		return null;
	}
	public final void p_save(c_WordData t_word,boolean t_saveData){
		// p_isSolved may set m_status to 1 here. Once the puzzle is solved, only the solved mark
		// and the word count are stored and t_word is not read, so it may be null in that case.
		if(p_isSolved()){
			c_Data.m_markPuzzleAsSolved(m_id,m_wordList.p_Size());
		}else{
			c_Data.m_updateWordStatus(m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		if(t_saveData){
			c_Data.m_saveData();
		}
	}
	public final c_PuzzleData m_PuzzleData_new2(){
		return this;
	}
}

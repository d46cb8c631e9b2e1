/*
 * Holds one puzzle word with its solved status, extra flag, per-letter reveal state and grid
 * placement. A letter status of 1 marks a revealed letter; revealing the last hidden letter sets
 * the word status to 1, which p_isSolved reads, and p_clearSolvedStatus resets both. Words compare
 * by length.
 */
package com.valritor.wordcabin;

class c_WordData implements c_IComparable{
	String m_id="";
	String m_word="";
	int m_status=0;
	boolean m_isExtraWord=false;
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	int m_col=0;
	int m_row=0;
	boolean m_isAcross=false;
	public final c_WordData m_WordData_new(String t_id,String t_word,int t_status,boolean t_isExtra,c_JSONArray t_revealedLetters){
		m_id=t_id;
		m_word=t_word;
		m_status=t_status;
		m_isExtraWord=t_isExtra;
		// Every letter starts at 0; when a revealed list is given, the positions it contains are
		// set to 1.
		m_letterStatus=new int[t_word.length()];
		if(t_revealedLetters!=null){
			for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
				if(t_revealedLetters.p_Contains3(t_i)){
					m_letterStatus[t_i]=1;
				}else{
					m_letterStatus[t_i]=0;
				}
			}
		}
		return this;
	}
	public final c_WordData m_WordData_new2(){
		return this;
	}
	/**
	 * Negative, zero or positive as this word is shorter, equal or longer; an object that is not a
	 * word compares as equal.
	 */
	@Override
	public final int p_Compare4(Object t_other){
		c_WordData t_otherWord=bb_std_lang.as(c_WordData.class,t_other);
		if(t_otherWord!=null){
			return m_word.length()-t_otherWord.m_word.length();
		}
		return 0;
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			m_letterStatus[t_i]=0;
		}
	}
	/**
	 * Across words step along columns from the start cell, down words along rows: letter 2 of an
	 * across word at col 3, row 5 is at x 5, y 5.
	 */
	public final c_PointInt p_getGridPosition(int t_letterIndex){
		c_PointInt t_retval=new c_PointInt().m_PointInt_new();
		if(m_isAcross){
			t_retval.m_x=m_col+t_letterIndex;
			t_retval.m_y=m_row;
		}else{
			t_retval.m_x=m_col;
			t_retval.m_y=m_row+t_letterIndex;
		}
		return t_retval;
	}
	/**
	 * The status becomes 1 only when every letter is 1; the loop returns at the first hidden
	 * letter.
	 */
	public final void p_revealLetter(int t_letterIndex){
		m_letterStatus[t_letterIndex]=1;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]!=1){
				return;
			}
		}
		m_status=1;
	}
	public final int p_revealedLetterCount(){
		int t_retval=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			if(m_letterStatus[t_i]==1){
				t_retval+=1;
			}
		}
		return t_retval;
	}
	/**
	 * Starts at a random letter and steps forward, wrapping within the word, until it finds a
	 * hidden letter; returns its index, or -1 after coming back to the start with every letter
	 * revealed.
	 */
	public final int p_revealRandomLetter(){
		int t_initialLetterToTry=(int)(bb_random.g_Rnd3(m_word.length()));
		int t_letterToTry=t_initialLetterToTry;
		do{
			if(m_letterStatus[t_letterToTry]!=1){
				p_revealLetter(t_letterToTry);
				return t_letterToTry;
			}
			t_letterToTry=bb_utilities.g_wrapNumber(t_letterToTry+1,0,m_word.length()-1);
		}while(!(t_letterToTry==t_initialLetterToTry));
		return -1;
	}
}

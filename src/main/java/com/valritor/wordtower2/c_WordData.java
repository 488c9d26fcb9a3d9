package com.valritor.wordtower2;

/**
 * One word of a puzzle at m_col,m_row, across or down. Word status 2 is solved; letter status 0
 * is hidden, 1 guessed and 2 revealed.
 */
class c_WordData{
	String m_id;
	String m_puzzleId;
	int m_col;
	int m_row;
	boolean m_isAcross;
	int m_status;
	int[] m_letterStatus;
	String m_word;
	String m_hint;
	public c_WordData(){
		m_id="";
		m_puzzleId="";
		m_col=0;
		m_row=0;
		m_isAcross=true;
		m_status=0;
		m_letterStatus=new int[0];
		m_word="";
		m_hint="";
	}
	public final c_WordData m_WordData_new(){
		return this;
	}
	/**
	 * Saved letter statuses are taken only when there is one for every letter.
	 */
	public final void p_setWord(String t_word,String t_hint,c_JSONArray t_letterStatus,float t_revealPercentage){
		m_word=t_word.toUpperCase();
		m_hint=t_hint;
		m_letterStatus=new int[m_word.length()];
		if(t_letterStatus!=null && t_letterStatus.m_values.p_Count()==m_word.length()){
			c_Enumerator t_=t_letterStatus.m_values.p_ObjectEnumerator();
			for(int t_i=0;t_.p_HasNext();t_i=t_i+1){
				m_letterStatus[t_i]=t_.p_NextObject().p_ToInt();
			}
		}
	}
	public final int p_cellX(int t_i){
		return m_isAcross ? m_col+t_i : m_col;
	}
	public final int p_cellY(int t_i){
		return m_isAcross ? m_row : m_row+t_i;
	}
	/**
	 * x indexes this word and y the other; null when the words do not share a cell.
	 */
	public final c_PointInt p_getIntersection(c_WordData t_other){
		for(int t_i=0;t_i<m_word.length();t_i=t_i+1){
			for(int t_j=0;t_j<t_other.m_word.length();t_j=t_j+1){
				if(p_cellX(t_i)==t_other.p_cellX(t_j) && p_cellY(t_i)==t_other.p_cellY(t_j)){
					return new c_PointInt().m_PointInt_new(t_i,t_j);
				}
			}
		}
		return null;
	}
	public final boolean p_isSolved(){
		return m_status==2;
	}
	/**
	 * Only a hidden letter becomes revealed; a guessed one stays guessed.
	 */
	public final void p_revealLetter(int t_i){
		if(m_letterStatus[t_i]==0){
			m_letterStatus[t_i]=2;
		}
	}
	public final int p_revealedCount(){
		int t_n=0;
		for(int t_i=0;t_i<m_letterStatus.length;t_i=t_i+1){
			if(m_letterStatus[t_i]==2){
				t_n+=1;
			}
		}
		return t_n;
	}
	public final String p_toString(){
		return m_word;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		m_letterStatus=new int[m_word.length()];
	}
}

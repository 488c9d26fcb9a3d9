package com.valritor.wordtower2;

/**
 * Progress kept as JSON in the saved state: "puzzles" holds one object per puzzle id with its
 * "status" and, while unsolved, "s<n>" word status and "o<n>" letter status per word index.
 */
class c_ProgressManager{
	static c_JSONObject m_state=null;
	static float m_revealPercentage=0.3f;
	public static c_JSONObject m_getState(){
		if(m_state==null){
			m_state=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadState()));
			if(m_state==null){
				m_state=new c_JSONObject().m_JSONObject_new();
			}
		}
		return m_state;
	}
	public static c_JSONObject m_getPuzzles(){
		c_JSONObject t_puzzles=bb_std_lang.as(c_JSONObject.class,m_getState().p_GetItem("puzzles"));
		if(t_puzzles==null){
			t_puzzles=new c_JSONObject().m_JSONObject_new();
			m_getState().p_AddItem("puzzles",t_puzzles);
		}
		return t_puzzles;
	}
	public static c_JSONObject m_getPuzzleProgress(String t_id){
		return bb_std_lang.as(c_JSONObject.class,m_getPuzzles().p_GetItem(t_id));
	}
	public static int m_getPuzzleStatus(c_JSONObject t_progress){
		if(t_progress==null){
			return 0;
		}
		return t_progress.p_GetItem3("status",0);
	}
	public static c_JSONObject m_getOrCreate(String t_id){
		c_JSONObject t_progress=m_getPuzzleProgress(t_id);
		if(t_progress==null){
			t_progress=new c_JSONObject().m_JSONObject_new();
			m_getPuzzles().p_AddItem(t_id,t_progress);
		}
		return t_progress;
	}
	public static void m_unlockPuzzle(String t_id){
		c_JSONObject t_progress=m_getOrCreate(t_id);
		if(m_getPuzzleStatus(t_progress)==0){
			t_progress.p_AddPrim("status",1);
		}
	}
	/**
	 * The solved mark replaces the per-word progress.
	 */
	public static void m_markPuzzleAsSolved(String t_id,int t_wordCount){
		c_JSONObject t_progress=new c_JSONObject().m_JSONObject_new();
		t_progress.p_AddPrim("status",2);
		t_progress.p_AddPrim("words",t_wordCount);
		m_getPuzzles().p_AddItem(t_id,t_progress);
	}
	public static void m_updateWordStatus(String t_puzzleId,String t_wordId,int t_status,int[] t_letterStatus){
		m_unlockPuzzle(t_puzzleId);
		c_JSONObject t_progress=m_getPuzzleProgress(t_puzzleId);
		t_progress.p_AddPrim("s"+t_wordId,t_status);
		c_JSONArray t_letters=new c_JSONArray().m_JSONArray_new();
		for(int t_i=0;t_i<t_letterStatus.length;t_i=t_i+1){
			t_letters.p_AddPrim(t_letterStatus[t_i]);
		}
		t_progress.p_AddItem("o"+t_wordId,t_letters);
	}
	public static void m_resetProgress(){
		m_getState().p_AddItem("puzzles",new c_JSONObject().m_JSONObject_new());
		m_saveData();
	}
	public static void m_saveData(){
		bb_app.g_SaveState(m_getState().p_ToJSONString());
	}
	public static float m_getRevealPercentage(){
		return m_revealPercentage;
	}
	/**
	 * 0 locked, 1 open: level 0 is open, and a level opens once every puzzle of the one before is
	 * solved.
	 */
	public static int m_getLevelStatus2(int t_levelIndex){
		if(t_levelIndex==0){
			return 1;
		}
		int t_count=bb_.g_puzzleManager.p_getPuzzleCount(t_levelIndex-1);
		if(t_count>0 && bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex-1,null)==t_count){
			return 1;
		}
		return 0;
	}
}

/*
 * Holds one level's puzzle list and settings; m_LevelConfig_new stores the given list reference as
 * is and returns this.
 */
package com.valritor.wordtower2;

class c_LevelConfig{
	c_ArrayList2 m_puzzles;
	boolean m_isLocal;
	String m_idInConfig;
	String m_theme;
	public c_LevelConfig(){
		m_puzzles=null;
		m_isLocal=false;
		m_idInConfig="";
		m_theme="";
	}
	public final c_LevelConfig m_LevelConfig_new(c_ArrayList2 t_puzzles,boolean t_isLocal,String t_idInConfig,String t_theme){
		m_puzzles=t_puzzles;
		m_isLocal=t_isLocal;
		m_idInConfig=t_idInConfig;
		m_theme=t_theme;
		return this;
	}
}

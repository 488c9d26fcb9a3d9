package com.valritor.wordtower2;

/**
 * Something a node does over time: activated when added, stepped every frame until done. A
 * finished action may hand its follow-up to another node.
 */
class c_Action{
	c_Action m_nextAction;
	c_Node2d m_nextNode;
	public c_Action(){
		m_nextAction=null;
		m_nextNode=null;
	}
	public final c_Action m_Action_new(){
		return this;
	}
	public final c_Action p_nextAction(){
		return m_nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m_nextNode;
	}
	public void p_onActivated(c_Node2d t_node){
	}
	public void p_doStep(c_Node2d t_node,int t_elapsedMs){
	}
	public boolean p_isDone(c_Node2d t_node,int t_elapsedMs){
		return true;
	}
}

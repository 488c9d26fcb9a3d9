package com.valritor.wordtower2;

// Stand-in for monkey.list's node of a list of JSON items (c_List); c_HeadNode is its sentinel.
class c_Node2{
	c_Node2 m__succ;
	c_Node2 m__pred;
	c_JSONDataItem m__data;
	// Links the new node between pred and succ.
	final c_Node2 m_Node_new(c_Node2 succ,c_Node2 pred,c_JSONDataItem data){
		m__succ=succ;
		m__pred=pred;
		m__data=data;
		succ.m__pred=this;
		pred.m__succ=this;
		return this;
	}
}
class c_HeadNode extends c_Node2{
	final c_HeadNode m_HeadNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}
}
class c_Enumerator{
	c_List m_list;
	c_Node2 m_curr;
	final c_Enumerator m_Enumerator_new(c_List list){
		m_list=list;
		m_curr=list.m__head.m__succ;
		return this;
	}
	boolean p_HasNext(){ return m_curr!=m_list.m__head; }
	c_JSONDataItem p_NextObject(){
		c_JSONDataItem data=m_curr.m__data;
		m_curr=m_curr.m__succ;
		return data;
	}
}

package com.valritor.wordtower2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

// Stand-in for the JSON library: parsing and writing are handed to org.json.
class c_JSONData{
	// Null when the text is not JSON.
	static c_JSONDataItem m_ReadJSON(String text){
		try{
			return m_wrap(new JSONTokener(text).nextValue());
		}catch(RuntimeException e){
			return null;
		}
	}
	static c_JSONDataItem m_wrap(Object o){
		if(o instanceof JSONObject){
			c_JSONObject obj=new c_JSONObject().m_JSONObject_new();
			for(String key:((JSONObject)o).keySet()){ obj.p_AddItem(key,m_wrap(((JSONObject)o).get(key))); }
			return obj;
		}
		if(o instanceof JSONArray){
			c_JSONArray arr=new c_JSONArray().m_JSONArray_new();
			for(Object item:(JSONArray)o){ arr.p_AddItem(m_wrap(item)); }
			return arr;
		}
		// A JSON null arrives as org.json's JSONObject.NULL, so it is kept as a primitive whose
		// p_ToString gives "null" and whose p_ToInt gives 0.
		return new c_JSONPrimitive(o);
	}
}
abstract class c_JSONDataItem{
	abstract Object p_ToJava();
	/**
	 * Objects and arrays keep this default of 0.
	 */
	int p_ToInt(){ return 0; }
	String p_ToString(){ return p_ToJSONString(); }
	final String p_ToJSONString(){ return JSONObject.valueToString(p_ToJava()); }
}
class c_JSONPrimitive extends c_JSONDataItem{
	Object m_value;
	c_JSONPrimitive(Object value){ m_value=value; }
	Object p_ToJava(){ return m_value; }
	int p_ToInt(){
		if(m_value instanceof Number){ return ((Number)m_value).intValue(); }
		try{ return Integer.parseInt(String.valueOf(m_value).trim()); }catch(NumberFormatException e){ return 0; }
	}
	String p_ToString(){ return String.valueOf(m_value); }
}
class c_JSONObject extends c_JSONDataItem{
	c_StringMap<c_JSONDataItem> m_values=new c_StringMap<c_JSONDataItem>();
	final c_JSONObject m_JSONObject_new(){ return this; }
	final void p_AddItem(String key,c_JSONDataItem item){ m_values.p_Set2(key,item); }
	final void p_AddPrim(String key,Object value){ p_AddItem(key,new c_JSONPrimitive(value)); }
	final c_JSONDataItem p_GetItem(String key){ return m_values.p_Get(key); }
	final String p_GetItem2(String key,String def){
		c_JSONDataItem item=m_values.p_Get(key);
		return item==null ? def : item.p_ToString();
	}
	final int p_GetItem3(String key,int def){
		c_JSONDataItem item=m_values.p_Get(key);
		return item==null ? def : item.p_ToInt();
	}
	Object p_ToJava(){
		JSONObject o=new JSONObject();
		for(java.util.Map.Entry<String,c_JSONDataItem> e:m_values.m_map.entrySet()){ o.put(e.getKey(),e.getValue().p_ToJava()); }
		return o;
	}
}
class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	final c_JSONArray m_JSONArray_new(){ return this; }
	final void p_AddItem(c_JSONDataItem item){ m_values.p_AddLast(item); }
	final void p_AddPrim(Object value){ p_AddItem(new c_JSONPrimitive(value)); }
	final boolean p_Contains(String s){
		c_Enumerator e=m_values.p_ObjectEnumerator();
		while(e.p_HasNext()){
			if(e.p_NextObject().p_ToString().equals(s)){ return true; }
		}
		return false;
	}
	Object p_ToJava(){
		JSONArray a=new JSONArray();
		c_Enumerator e=m_values.p_ObjectEnumerator();
		while(e.p_HasNext()){ a.put(e.p_NextObject().p_ToJava()); }
		return a;
	}
}

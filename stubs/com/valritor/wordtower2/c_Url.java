package com.valritor.wordtower2;

// Stand-in for the url module: splits [scheme://]domain[:port][/path[?query]].
class c_Url{
	String m_domain="";
	int m_port;
	String m_path="";
	final c_Url m_Url_new(String url,String defaultScheme,int defaultPort){
		int i=url.indexOf("://");
		String rest=url.substring(i<0?0:i+3).replaceFirst("#.*","");
		i=rest.indexOf('/');
		m_domain=i<0?rest:rest.substring(0,i);
		m_path=i<0?"":rest.substring(i+1);
		m_domain=m_domain.substring(m_domain.lastIndexOf('@')+1);
		m_port=defaultPort;
		i=m_domain.lastIndexOf(':');
		if(i>=0){
			m_port=Integer.parseInt(m_domain.substring(i+1));
			m_domain=m_domain.substring(0,i);
		}
		return this;
	}
	final String p_Domain(){ return m_domain; }
	// The port in the url, else the default.
	final int p_Port(){ return m_port; }
	// The path without its leading "/", with the query if any.
	final String p_FullPath(){ return m_path; }
}

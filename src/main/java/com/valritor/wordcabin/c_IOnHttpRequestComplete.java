/*
 * Callback that is handed the HTTP request once it has finished.
 */
package com.valritor.wordcabin;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}

/*
 * Redeems voucher codes by POSTing them as JSON and passing the outcome to a callback and,
 * optionally, to a built-in result scene. Codes with a final outcome are stored as one
 * comma-joined preference. That preference is loaded at construction and rewritten after each new
 * outcome. Codes sent in this run go into a set, so each code is sent at most once per run. Each
 * pending request is kept under its code so the response handler can tell which code it answers.
 */
package com.valritor.wordcabin;

class c_VoucherManager implements c_IOnHttpRequestComplete{
	static String m_serverURL;
	c_IVoucherCallback m_callback=null;
	boolean m_useDefaultUI=false;
	/**
	 * Codes with a final outcome; duplicates are skipped on load.
	 */
	c_StringList m_usedCodes=(new c_StringList().m_StringList_new2());
	/**
	 * Never cleared, so a code whose request failed is refused if retried in the same run.
	 */
	c_StringSet m_codesThisSession=(new c_StringSet().m_StringSet_new());
	/**
	 * An entry is removed only when a response with HTTP status 200 matches it.
	 */
	c_StringMap6 m_requests=(new c_StringMap6().m_StringMap_new());
	public final void p_loadUsedCodes(){
		String[] t_arr=bb_std_lang.split(bb_director.g_sharedPreferences.p_GetItem2("usedCodes",""),",");
		for(int t_i=0;t_i<bb_std_lang.length(t_arr);t_i=t_i+1){
			// Trimmed like the codes in redeemVoucher, so stored and requested codes compare
			// equal.
			String t_s=t_arr[t_i].trim();
			if(m_usedCodes.p_Contains(t_s)){
				continue;
			}
			m_usedCodes.p_AddLast2(t_s);
		}
	}
	public final c_VoucherManager m_VoucherManager_new(c_IVoucherCallback t_callback,boolean t_useDefaultUI){
		this.m_callback=t_callback;
		this.m_useDefaultUI=t_useDefaultUI;
		p_loadUsedCodes();
		return this;
	}
	public final c_VoucherManager m_VoucherManager_new2(){
		return this;
	}
	public final void p_showDefaultUI(int t_state){
		c_VoucherScene t_voucherScene=bb_std_lang.as(c_VoucherScene.class,bb_director.g_activeScene);
		if(t_voucherScene!=null){
			t_voucherScene.p_setState(t_state);
		}else{
			bb_director.g_pushScene((new c_VoucherScene().m_VoucherScene_new(t_state)));
		}
	}
	public final void p_redeemVoucher(String t_code,String t_app,String t_language,int t_market){
		t_code=t_code.trim();
		// The session check comes first, so a used code reports result 2 only on its first request
		// in a run.
		if(m_codesThisSession.p_Contains(t_code)){
			bb_std_lang.print("Error: this code has been already requested in this session");
			return;
		}
		m_codesThisSession.p_Insert4(t_code);
		// A code already settled is answered locally with result 2, and no request is sent.
		if(m_usedCodes.p_Contains(t_code)){
			if(m_callback!=null){
				m_callback.p_onVoucherResult(t_code,2);
			}
			if(m_useDefaultUI){
				p_showDefaultUI(2);
			}
			return;
		}
		c_HttpRequest t_request=(new c_HttpRequest().m_HttpRequest_new2("POST",m_serverURL,this));
		t_request.p_SetHeader("Content-Type","application/json");
		// Stored before sending so the completion handler can map the request back to its code.
		m_requests.p_Set9(t_code,t_request);
		c_JSONObject t_json=new c_JSONObject().m_JSONObject_new();
		t_json.p_AddPrim4("code",t_code);
		t_json.p_AddPrim4("app",t_app);
		t_json.p_AddPrim4("language",t_language);
		t_json.p_AddPrim2("market",t_market);
		// The body is a JSON object with code, app, language and market fields.
		t_request.p_Send2(t_json.p_ToJSONString(),"application/json;charset=UTF-8","utf8");
	}
	public final void p_saveUsedCodes(){
		// While the list is empty nothing is written, so the stored entry is left as it is.
		if(m_usedCodes.p_Count()>0){
			bb_director.g_sharedPreferences.p_AddPrim4("usedCodes",m_usedCodes.p_Join(","));
			bb_director.g_sharedPreferences.p_commit(false);
		}
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		// A non-200 response returns before its entry is removed from m_requests.
		if(t_request.p_Status()!=200){
			bb_std_lang.print("Error: http request status "+String.valueOf(t_request.p_Status()));
			return;
		}
		// Reverse lookup: scans the pending codes for the one whose request is this object.
		c_KeyEnumerator t_=this.m_requests.p_Keys().p_ObjectEnumerator();
		String t_code="";
		while(t_.p_HasNext()){
			String t_key=t_.p_NextObject();
			if(this.m_requests.p_Get(t_key)==t_request){
				t_code=t_key;
				break;
			}
		}
		if(t_code.length()==0){
			bb_std_lang.print("Error: unrecognized request");
			return;
		}
		m_requests.p_Remove(t_code);
		// The reply must be a JSON object with statusCode and body fields. The body field holds
		// text that is parsed again as JSON.
		c_JSONObject t_json=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_request.p_ResponseText()));
		if(t_json==null){
			bb_std_lang.print("Error: cannot parse code validation response");
			return;
		}
		if(t_json.p_isWrongTypeOrMissing("statusCode",4)){
			bb_std_lang.print("Error: no statusCode in the response");
			return;
		}
		int t_statusCode=t_json.p_GetItem3("statusCode",0);
		if(t_json.p_isWrongTypeOrMissing("body",5)){
			bb_std_lang.print("Error: no body in the response");
			return;
		}
		c_JSONObject t_bodyJSON=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_json.p_GetItem2("body","")));
		if(t_bodyJSON==null){
			bb_std_lang.print("Error: cannot parse response body");
			return;
		}
		if(t_statusCode!=200){
			bb_std_lang.print("Error "+String.valueOf(t_statusCode)+": "+t_bodyJSON.p_GetItem2("message",""));
			return;
		}
		// The body must echo the same code, or the reply is ignored.
		if(t_bodyJSON.p_GetItem2("code","").compareTo(t_code)!=0){
			bb_std_lang.print("Error: codes do not match");
			return;
		}
		// -1 is the default when result is absent.
		int t_result=t_bodyJSON.p_GetItem3("result",-1);
		if(t_result==-1){
			bb_std_lang.print("Error: unknown error while validating voucher code");
			return;
		}
		// On success the callback runs, then the default UI, then the code is recorded and saved.
		if(t_result==0){
			if(this.m_callback!=null){
				this.m_callback.p_onVoucherResult(t_code,t_result);
			}
			if(m_useDefaultUI){
				p_showDefaultUI(t_result);
			}
			m_usedCodes.p_AddLast2(t_code);
			p_saveUsedCodes();
		}else{
			// Result 1 is only logged. The code is not recorded, but it stays in the session set.
			if(t_result==1){
				bb_std_lang.print("Error: invalid voucher code");
			}else{
				// Results 2 and 3 are recorded and shown, but the callback is not called. Any
				// other value does nothing.
				if(t_result==2 || t_result==3){
					if(m_useDefaultUI){
						p_showDefaultUI(t_result);
					}
					m_usedCodes.p_AddLast2(t_code);
					p_saveUsedCodes();
				}
			}
		}
	}
}

/*
 * Reports a user login request as a stat event, adding the login type, offer id and channel to the
 * event data and taking the open id from the stored login record. The shorter overload passes a
 * fresh empty map.
 */
package com.tencent.ysdk.shell.module.user;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.stat.StatConstants;
import com.tencent.ysdk.shell.module.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginReportHelper {

	public static void reportUserLoginRequest(int code,String loginType,Map<String,String>dataMap,ePlatform platform){
		// A null map is replaced so the puts below work, and a caller's non-null map is changed in
		// place.
		if(dataMap==null)
			dataMap=new HashMap<String,String>();
		UserLoginRet lastRet = new UserLoginRet();
		// Fills lastRet from the stored login record, so the reported open id belongs to the
		// previous login.
		UserApi.getInstance().getLoginRecord(lastRet);
		// These puts overwrite any caller entries that use the same keys.
		dataMap.put("loginType", loginType);
		dataMap.put("offerid", YSDKSystem.getInstance().getOfferId());
		dataMap.put("channel", YSDKSystem.getInstance().getChannelId());
		StatHelper.reportEventData("YSDK_User_Login_Request", code, "user login request", 
				platform.val(),lastRet.open_id, dataMap,
				System.currentTimeMillis(),true,StatConstants.EventType.Default,"");
		
	}

	public static void reportUserLoginRequest(int code,String loginType,ePlatform platform){
		reportUserLoginRequest(code,loginType, new HashMap<String,String>(), platform);
	}
	
}

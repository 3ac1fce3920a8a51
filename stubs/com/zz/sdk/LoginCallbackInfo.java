/* Stand-in for the zz SDK's com.zz.sdk.LoginCallbackInfo: the signed-in guest that SDKManager posts to the login Handler. */
package com.zz.sdk;

public class LoginCallbackInfo {
	/** The guest's numeric account id as a decimal string. */
	public String accountName;
	/** Display name built from the account id. */
	public String gameUserName;

	@Override
	public String toString() {
		return "LoginCallbackInfo{accountName=" + accountName + ", gameUserName="
				+ gameUserName + "}";
	}
}

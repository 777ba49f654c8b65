// Stand-in for the XXT sign-in SDK, which no registry serves.
package com.aspirecn.xiaoxuntong.sdk;

public interface IXXTHandleCallback {
	void onRes(BaseResp resp);
}

// Stand-in for the XXT sign-in SDK, which no registry serves: a reply of the XXT app.
package com.aspirecn.xiaoxuntong.sdk;

public class BaseResp {
	private final int type;

	public BaseResp(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}

// Stand-in for the XXT sign-in SDK, which no registry serves.
package com.aspirecn.xiaoxuntong.sdk;

public class Base {
	public enum RenvaVelRequestType {
		AHTHORIZE(1);

		public final int value;

		RenvaVelRequestType(int value) {
			this.value = value;
		}
	}
}

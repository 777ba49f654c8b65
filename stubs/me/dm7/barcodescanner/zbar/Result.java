// Stand-in for the barcode scanner library me.dm7.barcodescanner:zbar (its native decoder is built
// for devices only).
package me.dm7.barcodescanner.zbar;

public class Result {
	private final String contents;

	public Result(String contents) {
		this.contents = contents;
	}

	public String getContents() {
		return contents;
	}
}

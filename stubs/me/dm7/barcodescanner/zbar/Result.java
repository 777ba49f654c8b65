// Stand-in for the vendored barcode scanner library (its native decoder is built for devices only).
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

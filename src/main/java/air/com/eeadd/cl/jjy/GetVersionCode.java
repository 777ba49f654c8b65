/*
 * Prints the fixed version string 1.2.4 to standard output.
 */
package air.com.eeadd.cl.jjy;

public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("1.2.4");
	}

}

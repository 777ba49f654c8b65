// Stand-in for the AIR runtime's Java API (the runtime is not served).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}

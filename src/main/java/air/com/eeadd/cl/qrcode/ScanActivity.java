package air.com.eeadd.cl.qrcode;

/**
 * Scan screen that QRCode opens for any version other than "V2"; it scans as ScanActivityV2 does.
 */
public class ScanActivity extends ScanActivityV2 {
}

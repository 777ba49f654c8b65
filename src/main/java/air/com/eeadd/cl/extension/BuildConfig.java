package air.com.eeadd.cl.extension;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

package in.pelvenix.retailslip;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "in.pelvenix.retailslip.Vartak.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Vartak";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0-Vartak";
  public static final String BASE_URL = "http://api.example";
}

/*
 * Sends prefixed messages to Android's Log. Each level is gated by its own constant flag.
 * logError(String) always uses the fixed TAG, and the other methods take the caller's tag. With
 * every flag shown set to false, none of the methods writes anything.
 */
package cn.calnovan;

import android.util.Log;

public class Logger {

  private static final boolean LOG_ENABLED = false;
  private static final String TAG = "stormlion";
  private static final String PREFIX = "-> ";
  /**
   * This switch gates logErrorTagged apart from the two logError methods.
   */
  private static final Boolean ERROR_TAGGED_ENABLED = false;
  private static final Boolean ERROR_ENABLED = false;
  private static final Boolean INFO_ENABLED = false;
  private static final Boolean WARN_ENABLED = false;

  public static void logError(String logText) {
    if (ERROR_ENABLED) {
      Log.e(TAG, PREFIX + logText);
    }
  }

  public static void logErrorTagged(String tag, String logText) {
    if (ERROR_TAGGED_ENABLED) {
      Log.e(tag, PREFIX + logText);
    }
  }

  public static void logError(String identifier, String logText) {
    if (ERROR_ENABLED) {
      Log.e(identifier, PREFIX + logText);
    }
  }

  public static void logInfo(String identifier, String logText) {
    if (INFO_ENABLED) {
      Log.i(identifier, PREFIX + logText);
    }
  }

  public static void logWarn(String identifier, String logText) {
    if (WARN_ENABLED) {
      Log.w(identifier, PREFIX + logText);
    }
  }

}

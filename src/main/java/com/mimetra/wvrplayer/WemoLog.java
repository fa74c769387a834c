package com.mimetra.wvrplayer;

public final class WemoLog {
  /**
   * Priority codes passed to nativeLog; all output goes through native code.
   */
  static public final int LOG_NONE = 0;
  static public final int LOG_ERROR = 1;
  static public final int LOG_WARN = 2;
  static public final int LOG_DEBUG = 3;
  static public final int LOG_VERBOSE = 4;

  /**
   * Send a {@link #LOG_ERROR} log message.
   *
   * @param tag
   *            Used to identify the source of a log message. It usually
   *            identifies the class or activity where the log call occurs.
   *
   * @param msg
   *            The message you would like logged.
   */
  static public void e(String tag, String msg) {
    nativeLog(LOG_ERROR, tag, msg);
  }

  /**
   * Send a {@link #LOG_WARN} log message.
   *
   * @param tag
   *            Used to identify the source of a log message. It usually
   *            identifies the class or activity where the log call occurs.
   *
   * @param msg
   *            The message you would like logged.
   */
  static public void w(String tag, String msg) {
    nativeLog(LOG_WARN, tag, msg);
  }

  /**
   * Send a {@link #LOG_VERBOSE} log message.
   *
   * @param tag
   *            Used to identify the source of a log message. It usually
   *            identifies the class or activity where the log call occurs.
   *
   * @param msg
   *            The message you would like logged.
   */
  static public void v(String tag, String msg) {
    nativeLog(LOG_VERBOSE, tag, msg);
  }

  /**
   * Send a {@link #LOG_DEBUG} log message.
   *
   * @param tag
   *            Used to identify the source of a log message. It usually
   *            identifies the class or activity where the log call occurs.
   *
   * @param msg
   *            The message you would like logged.
   */
  static public void d(String tag, String msg) {
    nativeLog(LOG_DEBUG, tag, msg);
  }

  /**
   * Implemented natively; the wvrplayer library must be loaded first.
   */
  static public native void nativeLog(int priority, String tag, String msg);
}

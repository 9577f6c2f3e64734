/*
 * Loads a ResourceBundle for the default locale once, when the class is initialized, and uses it
 * to turn message keys into display text. If loading fails, the bundle stays null and both lookup
 * methods fall back to the key itself. format fills one argument into {0} placeholders of the
 * looked-up pattern, while localize returns the translation as is.
 */
package app.resource;

import java.security.AccessController;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 主要消息翻译
 */
public final class Messages {
  /**
   * Null when no bundle could be loaded. It is public and not final, so it can be reassigned after
   * initialization.
   */
  public static ResourceBundle messages;

  static {
    try {
      Locale locale = Locale.getDefault();
      ResourceBundle bundle = null;
      try {
        // BundleLoadAction runs inside doPrivileged with the default locale captured above.
        bundle = AccessController.doPrivileged(new BundleLoadAction(locale));
      } catch (MissingResourceException mre) {
        // no bundle: messages stays null
      }
      messages = bundle;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Looks up res as a key and uses the translation as the pattern when one exists; otherwise the
   * key itself is the pattern. Only {0} is filled, and {1} through {9} become <missing argument>.
   * For example, the pattern Hello {0}! with arg Bob gives Hello Bob!, and a null arg gives Hello
   * <null>!. A null res throws NullPointerException at res.length().
   */
  public static String format(Object arg, String res) {
    final Object[] args=new Object[1];
    args[0]=arg;
    if (messages != null) {
      try {
        res = messages.getString(res);
      } catch (MissingResourceException e) {
        // ignore
      }
    }
    StringBuilder errorStringBuf = new StringBuilder(res.length() + 20);
    String[] argstring = new String[args.length];
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        argstring[i] = "<null>";
      }
      else {
        argstring[i] = args[i].toString();
      }
    }
    int lastI = 0;
    // A brace preceded by a backslash is emitted as a literal brace with the backslash dropped. A
    // brace too near the end, or not followed by a digit and a closing brace, is copied as text. A
    // valid {d} is replaced.
    for (int i = res.indexOf('{'); i >= 0; i = res.indexOf('{', lastI)) {
      // look for escaped open-brace '\{'
      if (i == 0 || res.charAt(i - 1) != '\\') {
        // Fewer than three characters remain from i, so no {d} can fit. The rest is copied, and
        // setting lastI to the end makes the next search return -1, which ends the loop.
        if (i > res.length() - 3) {
          errorStringBuf.append(res.substring(lastI, res.length()));
          lastI = res.length();
          continue;
        }
        int n = Character.digit(res.charAt(i + 1), 10);
        if (n < 0) { // N.B. Character.digit('{') and Character.digit('\') are both -1
          errorStringBuf.append(res.substring(lastI, i + 1));
          lastI = i + 1;
          continue;
        }
        if (res.charAt(i + 2) != '}') {
          errorStringBuf.append(res.substring(lastI, i + 1));
          lastI = i + 1;
          continue;
        }
        errorStringBuf.append(res.substring(lastI, i));
        if(n>=1) {
          errorStringBuf.append("<missing argument>");
        }
        else {
          errorStringBuf.append(argstring[n]);
        }
        // Skips the three placeholder characters, and the for update then searches again from
        // lastI.
        i += 3;
        lastI = i;
        continue;
      }
      // Escaped brace: copies the text up to but not including the backslash. A pattern starting
      // with \{0} therefore outputs {0}, because scanning resumes after the brace.
      if (i != 1) {
        errorStringBuf.append(res.substring(lastI, i - 1));
      }
      errorStringBuf.append('{');
      lastI = i + 1;
    }
    // Copies any text after the last brace handled.
    if (lastI < res.length()) {
      errorStringBuf.append(res.substring(lastI, res.length()));
    }
    return errorStringBuf.toString();
  }

  /**
   * Returns key unchanged when no bundle was loaded, and Missing message: followed by the key when
   * the bundle has no such entry.
   */
  public static String localize(String key) {
    ResourceBundle resourceBundle = messages;
    if (resourceBundle == null) {
      return key;
    }
    try {
      return resourceBundle.getString(key);
    } catch (MissingResourceException e) {
      return "Missing message: " + key;
    }
  }
}

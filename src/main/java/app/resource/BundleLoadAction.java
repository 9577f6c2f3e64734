package app.resource;

import java.security.PrivilegedAction;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads the message bundle of {@link Messages} for a locale. A missing bundle throws
 * MissingResourceException, which Messages catches.
 */
final class BundleLoadAction implements PrivilegedAction<ResourceBundle> {
  private final Locale locale;

  BundleLoadAction(Locale locale) {
    this.locale = locale;
  }

  @Override
  public ResourceBundle run() {
    return ResourceBundle.getBundle("app.resource.messages", locale);
  }
}

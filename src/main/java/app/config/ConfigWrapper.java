/*
 * Holds a single ConfigSource reference in a final field.
 */
package app.config;

import app.source.ConfigSource;

public final class ConfigWrapper {
  public final ConfigSource config;

  public ConfigWrapper(ConfigSource config) {
    this.config = config;
  }
}

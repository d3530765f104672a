/*
 * Setting carrying a fixed name, which is also its toString; subclasses bind two strings.
 */
package app.settings2;

public abstract class NamedSetting extends BaseSetting {

    public final String name;

    public NamedSetting(String name) {
        this.name = name;
    }

    public abstract void bind(String first, String second);

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Wraps one ConfigData reference, fixed at construction, exposed as delegate.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigData delegate;

    public ConfigHolder2(ConfigData configData){
        this.delegate = configData;
    }

}

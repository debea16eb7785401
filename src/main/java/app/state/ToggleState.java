package app.state;

/**
 * Mutable boolean flag that starts out enabled.
 */
public final class ToggleState {
    /**
     * Public, so callers can change it without the setter; starts as true.
     */
    public boolean enabled = true;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

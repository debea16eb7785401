/*
 * Immutable value holding a token, a user-agent fragment and a base URL for a configuration
 * service. Equality and hash code cover all three fields and treat two nulls as equal. equals
 * requires the exact same class, so an instance of a subclass never equals a base instance.
 * toString wraps the fields in square brackets and renders each one through
 * RecordUtils.fieldToString.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

public class ConfigurationServiceOptions implements Serializable {

    public final String token;

    public final String userAgentFragment;

    public final String baseURL;

    public ConfigurationServiceOptions(String token,
                                       String userAgentFragment,
                                       String baseURL) {
        this.token = token;
        this.userAgentFragment = userAgentFragment;
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public String getToken() {
        return token;
    }

    public String getUserAgentFragment() {
        return userAgentFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact classes instead of using instanceof keeps equals symmetric if a subclass
        // adds fields.
        if (o == null || ConfigurationServiceOptions.class != o.getClass())
            return false;
        ConfigurationServiceOptions other = (ConfigurationServiceOptions) o;
        if (!Objects.equals(token, other.token))
            return false;
        if (!Objects.equals(userAgentFragment, other.userAgentFragment))
            return false;
        if (!Objects.equals(baseURL, other.baseURL))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal options always share a hash code.
        return Objects.hash(token, userAgentFragment, baseURL);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        // Output takes the form "[token: …, userAgentFragment: …, baseURL: …]", with each value as
        // fieldToString returns it.
        sb.append("token: ").append(RecordUtils.fieldToString(token)).append(", ");
        sb.append("userAgentFragment: ").append(RecordUtils.fieldToString(userAgentFragment)).append(", ");
        sb.append("baseURL: ").append(RecordUtils.fieldToString(baseURL));
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Immutable pair of a Value payload and a digest string. equals requires the exact same class and
 * compares both fields null-safely, and hashCode hashes the same two fields. toString prints them
 * inside square brackets through RecordUtils.fieldToString.
 */
package com.mapbox.common;

import com.mapbox.bindgen.RecordUtils;
import com.mapbox.bindgen.Value;

import java.io.Serializable;
import java.util.Objects;

public class ServerConfiguration implements Serializable {

    public final Value data;

    public final String digest;

    public ServerConfiguration(Value data,
                               String digest) {
        this.data = data;
        this.digest = digest;
    }

    public Value getData() {
        return data;
    }

    public String getDigest() {
        return digest;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || ServerConfiguration.class != o.getClass())
            return false;
        ServerConfiguration other = (ServerConfiguration) o;
        // Payload comparison goes to the Value type's own equals, so two configurations match only
        // as far as that method says their data match.
        if (!Objects.equals(data, other.data))
            return false;
        if (!Objects.equals(digest, other.digest))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields that equals compares are hashed, keeping equal configurations in the same
        // hash bucket.
        return Objects.hash(data, digest);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append("data: ").append(RecordUtils.fieldToString(data)).append(", ");
        sb.append("digest: ").append(RecordUtils.fieldToString(digest));
        sb.append("]");
        return sb.toString();
    }
}

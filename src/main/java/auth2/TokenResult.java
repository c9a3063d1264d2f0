/*
 * Immutable value for an auth token result: token text, expiry timestamp and an int response code,
 * with null-safe equals, hashCode and a toString that names the code.
 */
package auth2;

import app.animation.HashCodeHelper;

import app.builders.ResultSink;

public final class TokenResult {

    public final String token;
    public final long tokenExpirationTimestamp;

    public final int responseCode;

    public TokenResult(String str, long j, int i) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = i;
    }

    /**
     * Returns a new ResultSink whose tokenExpirationTimestamp starts at 0.
     */
    public static ResultSink builder() {
        ResultSink resultSink = new ResultSink((char) 0, 6);
        resultSink.tokenExpirationTimestamp = 0L;
        return resultSink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String str = this.token;
            if (str == null ? tokenResult.token == null : str.equals(tokenResult.token)) {
                long j = this.tokenExpirationTimestamp;
                long j2 = tokenResult.tokenExpirationTimestamp;
                // Timestamps must match exactly; the token is compared null-safely and a code of 0
                // matches only 0.
                if (j == j2) {
                    int i = this.responseCode;
                    int i2 = tokenResult.responseCode;
                    if (i == 0 ? i2 == 0 : HashCodeHelper.equalsInt(i, i2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.tokenExpirationTimestamp;
        // The long expiry is folded to an int by XORing its high and low 32 bits, e.g. 2^32 + 5
        // gives 1 XOR 5 = 4, then mixed in with the same XOR-and-multiply by 1000003.
        int i = (((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        int i2 = this.responseCode;
        return i ^ (i2 != 0 ? HashCodeHelper.hashInt(i2) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // Codes 1, 2 and 3 print OK, BAD_CONFIG and AUTH_ERROR; any other value, 0 included,
        // prints null.
        sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}

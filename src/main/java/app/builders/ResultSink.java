package app.builders;

import auth2.TokenResult;

/**
 * Builder of a {@link TokenResult}: the token text, its expiry timestamp and the response code
 * (1 OK, 2 BAD_CONFIG, 3 AUTH_ERROR, 0 none).
 */
public final class ResultSink {
    public String token;
    public Long tokenExpirationTimestamp;
    public int responseCode;

    /**
     * Starts with every value unset; marker and flags only pick this constructor.
     */
    public ResultSink(char marker, int flags) {
    }

    public final ResultSink setToken(String token) {
        this.token = token;
        return this;
    }

    public final ResultSink setTokenExpirationTimestamp(long timestamp) {
        this.tokenExpirationTimestamp = timestamp;
        return this;
    }

    public final ResultSink setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /**
     * Fails when the expiry timestamp was never set.
     */
    public final TokenResult build() {
        if (this.tokenExpirationTimestamp == null) {
            throw new IllegalStateException("Missing required properties: tokenExpirationTimestamp");
        }
        return new TokenResult(this.token, this.tokenExpirationTimestamp, this.responseCode);
    }
}

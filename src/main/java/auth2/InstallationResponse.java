/*
 * Immutable value holding the result of an installation request: uri, fid, refresh token, auth
 * token and an int response code. equals and hashCode compare all five fields with nulls allowed,
 * and toString renders the code by name.
 */
package auth2;

import app.animation.HashCodeHelper;

public final class InstallationResponse {

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    /**
     * Treated as an optional code: 0 plays the role of absent in equals, hashCode and toString
     * alike, and toString names only 1 and 2.
     */
    public final int responseCode;

    public InstallationResponse(String str, String str2, String str3, TokenResult tokenResult, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = tokenResult;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String str = this.uri;
            // Each reference field is compared null-safely: two nulls match, a null and a non-null
            // do not.
            if (str == null ? installationResponse.uri == null : str.equals(installationResponse.uri)) {
                String str2 = this.fid;
                if (str2 == null ? installationResponse.fid == null : str2.equals(installationResponse.fid)) {
                    String str3 = this.refreshToken;
                    if (str3 == null ? installationResponse.refreshToken == null : str3.equals(installationResponse.refreshToken)) {
                        TokenResult tokenResult = this.authToken;
                        if (tokenResult == null ? installationResponse.authToken == null : tokenResult.equals(installationResponse.authToken)) {
                            int i = this.responseCode;
                            int i2 = installationResponse.responseCode;
                            // A code of 0 equals only another 0; non-zero codes are compared
                            // through HashCodeHelper.equalsInt.
                            if (i == 0 ? i2 == 0 : HashCodeHelper.equalsInt(i, i2)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        // Null fields hash as 0. Each step XORs the running value with the next field's hash and
        // multiplies by 1000003, wrapping on int overflow; the first step gives 1000003 when uri
        // is null.
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.fid;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.refreshToken;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        TokenResult tokenResult = this.authToken;
        int hashCode4 = tokenResult == null ? 0 : tokenResult.hashCode();
        int i = this.responseCode;
        return ((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ (i != 0 ? HashCodeHelper.hashInt(i) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationResponse{uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        int i = this.responseCode;
        // Code 1 prints OK, 2 prints BAD_CONFIG, and any other value, including 0, prints the text
        // null.
        sb.append(i != 1 ? i != 2 ? "null" : "BAD_CONFIG" : "OK");
        sb.append("}");
        return sb.toString();
    }
}

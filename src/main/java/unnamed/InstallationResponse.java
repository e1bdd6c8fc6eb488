/*
 * Immutable value object with five fields: a uri, an fid, a refresh token, an auth token and a
 * response code. Instances come only from the nested Builder. Its setters fill public fields and
 * return the builder for chaining, and build copies the fields into the private constructor.
 * equals and hashCode cover all five fields, so two objects built with the same values compare
 * equal and hash alike. toString lists the fields in the same order.
 */
package unnamed;

public final class InstallationResponse extends BaseInstallationResponse {

    public final AuthToken authToken;
    public final String fid;

    public final String refreshToken;

    public final BaseInstallationResponse.ResponseCode responseCode;

    public final String uri;

    /**
     * Mutable builder in which every field starts null. A field left unset stays null in the built
     * object, because build checks nothing.
     */
    public static final class Builder extends BaseInstallationResponse.Builder {
        public AuthToken authToken;
        public String fid;
        public String refreshToken;
        public BaseInstallationResponse.ResponseCode responseCode;
        public String uri;

        @Override
        public BaseInstallationResponse build() {
            return new InstallationResponse(uri, fid, refreshToken, authToken, responseCode);
        }

        @Override
        public BaseInstallationResponse.Builder setAuthToken(AuthToken authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public BaseInstallationResponse.Builder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public BaseInstallationResponse.Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public BaseInstallationResponse.Builder setResponseCode(BaseInstallationResponse.ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public BaseInstallationResponse.Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }

    @Override
    public AuthToken getAuthToken() {
        return this.authToken;
    }

    @Override
    public String getFid() {
        return this.fid;
    }

    @Override
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public BaseInstallationResponse.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    /**
     * Accepts any BaseInstallationResponse, not only this class, and compares through its getters.
     * Each field is matched null-safely, with two nulls counting as equal. The order is uri, fid,
     * refresh token, auth token, then response code, and the check stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseInstallationResponse) {
            String uri = this.uri;
            String otherUri = ((BaseInstallationResponse) obj).getUri();
            if (uri == null ? otherUri == null : uri.equals(otherUri)) {
                String fid = this.fid;
                String otherFid = ((BaseInstallationResponse) obj).getFid();
                if (fid == null ? otherFid == null : fid.equals(otherFid)) {
                    String refreshToken = this.refreshToken;
                    String otherRefreshToken = ((BaseInstallationResponse) obj).getRefreshToken();
                    if (refreshToken == null ? otherRefreshToken == null : refreshToken.equals(otherRefreshToken)) {
                        AuthToken authToken = this.authToken;
                        AuthToken otherAuthToken = ((BaseInstallationResponse) obj).getAuthToken();
                        if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken)) {
                            BaseInstallationResponse.ResponseCode responseCode = this.responseCode;
                            return responseCode == null ? ((BaseInstallationResponse) obj).getResponseCode() == null : responseCode.equals(((BaseInstallationResponse) obj).getResponseCode());
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String uri = this.uri;
        // Each step XORs a field's hash (0 for null) into the running value and multiplies by
        // 1000003 with int overflow. With a null uri, the first step yields 1000003 * 1000003
        // wrapped to -721379959.
        int uriHash = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        int fidHash = (uriHash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int refreshTokenHash = (fidHash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int authTokenHash = (refreshTokenHash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        BaseInstallationResponse.ResponseCode responseCode = this.responseCode;
        // The response code is XORed in last, with no further multiply.
        return (responseCode != null ? responseCode.hashCode() : 0) ^ authTokenHash;
    }

    @Override
    public String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }

    /**
     * Private, so the Builder is the only way to create an instance; the values are stored as
     * given, with no null checks.
     */
    private InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, BaseInstallationResponse.ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }
}

package user;

/**
 * The logged-in user as the app stores it: ids, password, auto-login flag and the SNS account
 * (deviceId holds the SNS user id, accountType the SNS site).
 */
public class UserInfoData {
    public final String userId;
    public final String userName;
    public final String password;
    public final boolean verified;
    public final String deviceId;
    public final String accountType;

    /**
     * All fields are final, so a changed login or SNS account needs a new instance; values are
     * kept as given, nulls included.
     */
    public UserInfoData(String userId, String userName, String password, boolean verified,
                        String deviceId, String accountType) {
        this.userId = userId;
        this.userName = userName;
        this.password = password;
        this.verified = verified;
        this.deviceId = deviceId;
        this.accountType = accountType;
    }
}
